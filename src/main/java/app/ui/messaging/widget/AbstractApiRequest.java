package app.ui.messaging.widget;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.midavio.EventReporter;
import com.device.SdkConfig;

import app.ui.widget.messaging.log.Logger2;
import app.ui.widget.messaging.singleton.AdSource;
import app.ui.widget.widget.messaging.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AbstractApiRequest extends AdSource {

    public long adInfo;
    public int enabled;
    public int failureCount;
    public ArrayList<Long> pending = new ArrayList<>();
    // ring of the last 16 event states: 2 after recordEvent, 1 after markClosed
    public final int[] closeAd = new int[16];
    public int imageReady;
    public int cache;
    public int cacheManager;
    public static final AbstractApiRequest busy = new AbstractApiRequest();

    public static AbstractApiRequest getInstance() {
        return busy;
    }

    public void checkStatus() {
        String str;
        switch (failureCount) {
            case 20:
                str = Base64DecryptUtils.decrypt(new byte[]{}, 29);
                logInfo(str);
                break;
            case 30:
                str = Base64DecryptUtils.decrypt(new byte[]{}, 235);
                logInfo(str);
                break;
            case 40:
                str = HexDecryptUtils.decrypt(new byte[]{}, 35);
                logInfo(str);
                break;
            case 50:
                str = Base64DecryptUtils.decrypt(new byte[]{}, 206);
                logInfo(str);
                break;
        }
        switch (imageReady) {
            case 10:
                str = Base64DecryptUtils.decrypt(new byte[]{}, 90);
                break;
            case 20:
                str = HexDecryptUtils.decrypt(new byte[]{}, 2);
                break;
            case 30:
                str = Base64DecryptUtils.decrypt(new byte[]{}, 87);
                break;
            default:
                return;
        }
        logInfo(str);
    }

    public final boolean isAllowed(String str) {
        String str2;
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        str2 = str.toLowerCase();
        if (str2.contains(Base64DecryptUtils.decrypt(new byte[]{}, 63))
                || str2.contains(Base64DecryptUtils.decrypt(new byte[]{}, 155))
                || str2.contains(HexDecryptUtils.decrypt(new byte[]{}, 161))) {
            return false;
        }
        return true;
    }

    public void checkRate(String str) {
        StringBuilder str2;
        long l;
        if (isAllowed(str)) {
            str2 = new StringBuilder();
            str2.append(HexDecryptUtils.decrypt(new byte[]{}, 110));
            str2.append(enabled);
            str2.append(Base64DecryptUtils.decrypt(new byte[]{}, 149));
            str2.append(adInfo);
            Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 194), str2.toString());
            l = SdkConfig.getElapsedRealtime() - adInfo;
            if (l > 60000 || l < 0) {
                adInfo = SdkConfig.getElapsedRealtime();
                enabled = 0;
            }
            enabled++;
            if (enabled > 100) {
                adInfo = SdkConfig.getElapsedRealtime();
                enabled = 0;
                reportReset();
            }
        }
    }

    public void recordEvent(String str) {
        int i;
        failureCount++;
        if (str.equals(HexDecryptUtils.decrypt(new byte[]{}, 224))) {
            imageReady++;
        }
        if (pending.size() < 9) {
            pending.add(SdkConfig.getElapsedRealtime());
        } else if (pending.size() == 9) {
            if (SdkConfig.getElapsedRealtime() - pending.get(0) <= 180) {
                pending.clear();
                logInfo(Base64DecryptUtils.decrypt(new byte[]{}, 6));
            } else {
                pending.remove(0);
                pending.add(SdkConfig.getElapsedRealtime());
            }
        }
        checkStatus();
        if (isAllowed(str)) {
            synchronized (closeAd) {
                Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 255), HexDecryptUtils.decrypt(new byte[]{}, 63)
                        + cache + HexDecryptUtils.decrypt(new byte[]{}, 48) + cacheManager);
                i = cache >= 16 ?
                        (cache + 1) % 16 : 0;
                if (closeAd[i] != 2) {
                    cacheManager++;
                }
                closeAd[cache % 16] = 2;
                cache++;
                Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 134), Base64DecryptUtils.decrypt(new byte[]{}, 196)
                        + cache + Base64DecryptUtils.decrypt(new byte[]{}, 49) + cacheManager);
                if (cacheManager >= 6) {
                    logWarning();
                    cache = 0;
                    cacheManager = 0;
                    System.arraycopy(new int[16], 0, closeAd, 0, 16);
                }
            }
        }

    }

    public void logInfo(String name) {
        reportEvent(name, null);
    }

    public void markClosed(String str) {
        if (isAllowed(str)) {
            synchronized (closeAd) {
                Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 20), Base64DecryptUtils.decrypt(new byte[]{
                        99, 104, 49, 122, 71, 109, 52, 66, 99, 121, 66, 73, 74, 49, 66,
                        119, 85, 72, 65, 84, 102, 120, 90, 49, 72, 108, 56, 120, 86, 81,
                        90, 117, 65, 88, 89, 49, 87, 105, 57, 66, 78, 85, 90, 109, 87,
                        51, 115, 61, 10
                }, 31) + cache + Base64DecryptUtils.decrypt(new byte[]{}, 116) + cacheManager);
                int i = cache >= 16 ? (cache + 1) % 16 : 0;
                if (closeAd[i] == 2) {
                    cacheManager--;
                }
                closeAd[cache % 16] = 1;
                cache++;
            }
        }

    }

    public void logMapEvent(Map<String, String> params) {
        reportEvent(Base64DecryptUtils.decrypt(new byte[]{}, 61), params);
        Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 73), Base64DecryptUtils.decrypt(new byte[]{}, 108));
    }


    public final void logWarning() {
        logInfo(HexDecryptUtils.decrypt(new byte[]{}, 229));
        Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 82), HexDecryptUtils.decrypt(new byte[]{}, 221));
    }

    public final void reportReset() {
        logInfo(Base64DecryptUtils.decrypt(new byte[]{}, 73));
        Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 67), HexDecryptUtils.decrypt(new byte[]{}, 96));
    }

    public void reportEvent(String name, Map<String, String> params) {
        if (params != null) {
            EventTracker.sendEvent(name, params);
        } else {

            EventTracker.sendEvent(name);
        }

        try {
            Map<String, Object> objMap = new HashMap<>();
            if (params != null) {
                objMap.putAll(params);
            }
            EventReporter.reportEventWithParams(name, objMap);
        } catch (Exception e) {
        }
    }
}
