/*
 * Adds the device model, brand and OS release to the tracker's common parameters, and triggers the
 * sender's batch upload.
 */
package app.cache.local.stats.events;

import android.os.Build;

import java.util.HashMap;

import app.cache.local.stats.config.TrackerConfig;
import app.cache.local.stats.upload.AdEvent2Sender;

// The device fields that every stats event carries.
public class DeviceInfo {

    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public void start() {
        HashMap<String, Object> device = new HashMap<>();
        device.put("model", Build.MODEL);
        device.put("brand", Build.BRAND);
        device.put("os", Build.VERSION.RELEASE);
        // putAll replaces any earlier values under the same three keys.
        TrackerConfig.getInstance().addParams(device);
    }

    public void flush() {
        // Nothing is sent while the sender's queue is empty or its address is unset.
        AdEvent2Sender.getInstance().upload();
    }
}
