/*
 * Fans out app lifecycle, page, payment, level and custom analytics calls to a list of tracker
 * objects that are built by reflection from class names found in cached XML configs.
 * applicationAttachBaseContext loads the trackers before notifying them, so dispatch calls made
 * before it reach no tracker. Event, level and player-level calls also go through recordEvent to
 * AssetDownloadCallback, whose availability is probed once and cached in sdkState. init runs only
 * once per instance and sends a first-run event plus a per-init event.
 */
package com.velvador.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.device.SdkConfig;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import app.ui.tracker.AnalyticsTracker;
import app.ui.widget.config.singleton.ConfigManager;
import com.velvador.analytics.SingletonBase;
import app.ui.widget.messaging.util.PrefsStore;
import app.ui.widget.messaging.util.AppInfo;
import app.ui.widget.messaging.util.CacheStore;
import app.ui.report.AssetDownloadCallback;

public class AnalyticsHub extends SingletonBase {
    /**
     * Filled only by registerTracker; duplicate names are removed only within one loadTrackers
     * call, so calling it twice registers each tracker again.
     */
    private final List<AnalyticsTracker> trackers = new ArrayList<AnalyticsTracker>();
    /**
     * -1 means not yet probed, 0 means the probe failed or is running, 1 means
     * AssetDownloadCallback can be used.
     */
    private int sdkState = -1;

    /**
     * Set before trackers are notified, so a later init call does nothing even if no trackers were
     * loaded yet.
     */
    private boolean initialized = false;

    /**
     * Reads a cached list of XML strings, takes the text of the first element with a given tag
     * from each one, and registers each distinct class name. An IOException or parse error ends
     * the loop, but names gathered before it are still registered because registration runs after
     * the try.
     */
    private void loadTrackers(Context context) {
        // collect tracker class names from the cached configs
        List<String> recommends = new ArrayList<String>();
        try {
            List<String> cfgs = CacheStore.loadCachedList(context, ConfigManager.getConfig().withName(HexDecryptUtils.decrypt(new byte[]{}, 243)));
            // A null or empty cache returns at once, so no tracker is registered.
            if (cfgs == null || cfgs.size() == 0) return;
            for (String cfg : cfgs) {
                DocumentBuilder docBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                // getBytes uses the platform default charset to feed the parser.
                InputStream is = new ByteArrayInputStream(cfg.getBytes());
                Document doc = docBuilder.parse(is);
                Element docEle = doc.getDocumentElement();
                // Configs without a root element are skipped instead of failing the whole load.
                if (docEle == null) continue;
                NodeList senderNode = docEle.getElementsByTagName(Base64DecryptUtils.decrypt(new byte[]{}, 209));
                Element sender = (Element) senderNode.item(0);
                // item(0) gives null when the tag is absent, so such configs are skipped too.
                if (sender == null) continue;
                String strClass = sender.getTextContent();
                // Keeps first-seen order; configs naming A, B, A register A then B.
                if (recommends.contains(strClass)) continue;
                recommends.add(strClass);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }

        for (String recommend : recommends) {
            registerTracker(recommend, context);
        }
    }

    /**
     * Loads the class with this class's loader and instantiates it only if it is an
     * AnalyticsTracker, which needs a no-argument constructor. Any exception, such as an unknown
     * class, is swallowed, so the tracker is just absent.
     */
    private void registerTracker(String className, Context context) {
        if (className == null) {
            return;
        }
        ClassLoader classLoader = this.getClass().getClassLoader();
        try {
            Class<? extends AnalyticsTracker> trackerClass = AnalyticsTracker.class;
            Class<?> clazz = classLoader.loadClass(className);
            // The subtype check guards the cast below; classes of other types are ignored.
            if (trackerClass.isAssignableFrom(clazz)) {
                AnalyticsTracker tracker = (AnalyticsTracker) clazz.newInstance();
                trackers.add(tracker);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The cast relies on SingletonBase returning the instance stored for the class it is given.
     */
    public static AnalyticsHub getInstance() {
        return (AnalyticsHub) SingletonBase.getInstance(AnalyticsHub.class);
    }

    /**
     * On the first call, probes AssetDownloadCallback by calling its getInstance. A Throwable,
     * such as a linkage error, leaves sdkState at 0, so the probe is never retried and later
     * events are not forwarded.
     */
    public void recordEvent(String message, HashMap<String, String> params) {
        if (sdkState == -1) {
            // Set before the probe so that a failure stays recorded as 0 instead of -1.
            sdkState = 0;
            try {
                AssetDownloadCallback.getInstance();
                sdkState = 1;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        // Forwards only after a successful probe; params may be null here.
        if (sdkState == 1)
            AssetDownloadCallback.getInstance().keyBehaviorEvent(message, params);
    }

    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnCreate(Activity activity) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.onCreate(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.onDestroy(activity);
        }
    }

    public void activityOnPause(Activity activity) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.onPause(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.onResume(activity);
        }
    }

    /**
     * The base context is not passed on; trackers receive the application after loading.
     */
    public void applicationAttachBaseContext(Application application, Context base) {
        loadTrackers(application);
        for (AnalyticsTracker tracker : trackers) {
            tracker.applicationAttachBaseContext(application);
        }
    }

    public void applicationOnCreate(Application application) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.applicationOnCreate(application);
        }
    }

    public void bonus(double amount, int origin) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.bonus(amount, origin);
        }
    }

    public void bonus(String source, int amount, double value, int origin) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.bonus(source, amount, value, origin);
        }
    }

    public void buy(String item, int count, double price) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.buy(item, count, price);
        }
    }

    /**
     * When the event carries the decrypted prefix, it is sent on through the map overload with
     * counter params and skips the plain tracker call. With count 57, one key gets "40" plus a
     * fixed second pair; with count 12, another key gets "12". A count of exactly 40 takes the
     * else branch.
     */
    public void event(Context context, String event) {
        // prefixed events are re-sent with the current event count (capped at 40)
        if (!TextUtils.isEmpty(event) && event.startsWith(HexDecryptUtils.decrypt(new byte[]{}, 147))) {
            HashMap<String, String> eventBuffer = new HashMap<String, String>();
            final int eventCount = AppInfo.getInstance().getEventCount();
            if (eventCount > 40) {
                final String key = "" + 40;
                eventBuffer.put(Base64DecryptUtils.decrypt(new byte[]{}, 0), key);
                eventBuffer.put(Base64DecryptUtils.decrypt(new byte[]{}, 17), Base64DecryptUtils.decrypt(new byte[]{}, 101));
            } else {
                final String key = "" + eventCount;
                eventBuffer.put(Base64DecryptUtils.decrypt(new byte[]{}, 132), key);
            }
            // The uncapped count is always added under its own key, e.g. "57" beside the capped
            // "40".
            final String key = "" + eventCount;
            eventBuffer.put(Base64DecryptUtils.decrypt(new byte[]{}, 49), key);
            event(context, event, eventBuffer);
            return;
        }
        for (AnalyticsTracker tracker : trackers) {
            tracker.event(context, event);
        }
        // Unprefixed events reach AssetDownloadCallback with no params.
        recordEvent(event, null);
    }

    public void event(Context context, String event, String label) {
        // A null label falls back to the one-argument form, including its prefix handling.
        if (label == null) {
            event(context, event);
            return;
        }

        for (AnalyticsTracker tracker : trackers) {
            tracker.event(context, event, label);
        }
        // The label is stored under the event name itself as the key.
        HashMap<String, String> params = new HashMap<String, String>(1);
        params.put(event, label);
        recordEvent(event, params);
    }

    /**
     * Each tracker and recordEvent get their own copy, so one receiver changing its map does not
     * affect the others. A null params map throws in the copy constructor, and the catch then
     * drops the event for everyone. A tracker that throws stops the rest of the loop and
     * recordEvent.
     */
    public void event(Context context, String event, HashMap<String, String> params) {
        try {
            HashMap<String, String> map = new HashMap<String, String>(params);
            for (AnalyticsTracker tracker : trackers) {
                tracker.event(context, event, new HashMap<String, String>(map));
            }
            recordEvent(event, new HashMap<String, String>(map));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the event overloads, this goes only to trackers and never to recordEvent.
     */
    public void eventValue(Context context, String event, HashMap<String, String> params, int value) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.eventValue(context, event, params, value);
        }
    }

    /**
     * The name sent to recordEvent is a decrypted prefix joined with the level text.
     */
    public void failLevel(String level, String value) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.failLevel(level, value);
        }
        recordEvent(HexDecryptUtils.decrypt(new byte[]{}, 242) + level, null);
    }

    public void finishLevel(String level, String value) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.finishLevel(level, value);
        }
        recordEvent(Base64DecryptUtils.decrypt(new byte[]{}, 12) + level, null);
    }

    /**
     * Runs once per instance. Notifies trackers, then, when a stored counter reads zero, stores 1
     * under a key and sends a one-time event, and always sends a second event. Both events go
     * through event, so prefix handling applies.
     */
    public void init(Context context) {
        if (!initialized) {
            initialized = true;
            for (AnalyticsTracker tracker : trackers) {
                tracker.init(context);
            }
            int count;
            if ((count = PrefsStore.getInt(Base64DecryptUtils.decrypt(new byte[]{}, 224), 0)) == 0) {
                // The pre-increment makes the stored value 1, as count was just read as 0.
                PrefsStore.putInt(Base64DecryptUtils.decrypt(new byte[]{}, 100), ++count);
                event(context, Base64DecryptUtils.decrypt(new byte[]{}, 34));
            }
            event(context, Base64DecryptUtils.decrypt(new byte[]{}, 41));
        }
    }

    /**
     * Adds four values read from SdkConfig to the params and sends the event to trackers only. A
     * non-null map from the caller is changed in place, and the added keys overwrite any of the
     * same name.
     */
    public void limitedEvent(Context context, String event, HashMap<String, String> params) {
        HashMap<String, String> eventParams = params;
        if (eventParams == null) {
            eventParams = new HashMap<String, String>();
        }
        String wifiSsid = SdkConfig.getWifiSsid();
        eventParams.put(HexDecryptUtils.decrypt(new byte[]{}, 136), wifiSsid);
        // Numbers are turned into decimal strings by string concatenation.
        String musicVolume = "" + SdkConfig.getMusicVolume();
        eventParams.put(HexDecryptUtils.decrypt(new byte[]{}, 3), musicVolume);
        String batteryLevel2 = "" + SdkConfig.getBatteryLevel2();
        eventParams.put(HexDecryptUtils.decrypt(new byte[]{}, 54), batteryLevel2);
        String batteryLevel = "" + SdkConfig.getBatteryLevel();
        eventParams.put(Base64DecryptUtils.decrypt(new byte[]{}, 66), batteryLevel);
        for (AnalyticsTracker tracker : trackers) {
            tracker.event(context, event, eventParams);
        }
    }

    public void onPageEnd(String page) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.onPageEnd(page);
        }
    }

    public void onPageStart(String page) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.onPageStart(page);
        }
    }

    /**
     * Plain fan-out; payment calls are not passed to recordEvent.
     */
    public void pay(double amount, double coins, int source) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pay(amount, coins, source);
        }
    }

    public void pay(double amount, String item, int count, double price, int source) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pay(amount, item, count, price, source);
        }
    }

    public void profileSignIn(String userId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.profileSignIn(userId);
        }
    }

    public void profileSignIn(String provider, String userId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.profileSignIn(provider, userId);
        }
    }

    public void profileSignOff() {
        for (AnalyticsTracker tracker : trackers) {
            tracker.profileSignOff();
        }
    }

    public void setAccountId(String accountId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.setAccountId(accountId);
        }
    }

    public void setFirstLaunchEvent(Context context, List<String> events) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.setFirstLaunchEvent(context, events);
        }
    }

    public void setOpenGLContext(GL10 gl10) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.setOpenGLContext(gl10);
        }
    }

    /**
     * The int level is joined as decimal text, so level 7 gives the prefix followed by "7".
     */
    public void setPlayerLevel(int level) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.setPlayerLevel(level);
        }
        recordEvent(HexDecryptUtils.decrypt(new byte[]{}, 161) + level, null);
    }

    /**
     * Same pattern as finishLevel, using a different decrypted prefix.
     */
    public void startLevel(String level) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.startLevel(level);
        }
        recordEvent(HexDecryptUtils.decrypt(new byte[]{}, 240) + level, null);
    }

    /**
     * Unlike the event map overload, every tracker gets the same map object, so changes made by
     * one tracker are seen by the next.
     */
    public void trackCommonParameter(Map<String, Object> params) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.trackCommonParameter(params);
        }
    }

    public void trackCustomParameter(String content) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.trackCustomParameter(content);
        }
    }

    /**
     * Plain fan-out, like buy, with no call to recordEvent.
     */
    public void use(String item, int count, double price) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.use(item, count, price);
        }
    }
}
