// Stand-in for the download SDK's notification-tap receiver: it takes the tap and does nothing more.
package com.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FileActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
