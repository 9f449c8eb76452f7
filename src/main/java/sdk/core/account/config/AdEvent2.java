/*
 * Opens the real-name registration form from the shared instance, for whatever context it is
 * given.
 */
package sdk.core.account.config;

import android.content.Context;
import android.content.Intent;

import com.lanvetia.RealNameAuthActivity;

// The real-name prompt: opens the real-name registration form.
public class AdEvent2 {

    public static final AdEvent2 instance = new AdEvent2();

    public static AdEvent2 getInstance() {
        return instance;
    }

    public void show(Context context) throws InterruptedException {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application,
        // start the form.
        context.startActivity(new Intent(context, RealNameAuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
