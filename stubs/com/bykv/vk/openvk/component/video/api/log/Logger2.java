// Stand-in for the vendor video-ad SDK's log: writes to the Android log.
package com.bykv.vk.openvk.component.video.api.log;

import android.util.Log;

public class Logger2 {
    public static void debug(String msg) {
        Log.d("VideoCache", String.valueOf(msg));
    }
}
