package app.analytics.module.internal;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.device.SdkConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import app.analytics.common.base.utils.HashUtils;
import app.analytics.common.base.utils.LogUtils;

public class AdDialogView {

    public static int readVersion(Context context) {
        InputStream inputStream = null;
        String result = null;
        try {
            inputStream = context.getAssets().open(
                    Base64DecryptUtils.decrypt(new byte[]{}, 3) + File.separator + Base64DecryptUtils.decrypt(new byte[]{}, 159));
            byte array[] = new byte[inputStream.available()];
            inputStream.read(array);
            result = new String(array, Base64DecryptUtils.decrypt(new byte[]{}, 205));
        } catch (IOException e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        String content = Base64DecryptUtils.decrypt(new byte[]{}, 208) + result;
        LogUtils.debug(HexDecryptUtils.decrypt(new byte[]{}, 221), content);
        if (TextUtils.isEmpty(result)) {
            return 0;
        }
        int version = Integer.valueOf(result.replace(Base64DecryptUtils.decrypt(new byte[]{}, 134), "").trim());
        final String log = HexDecryptUtils.decrypt(new byte[]{}, 62) + version;
        LogUtils.debug(Base64DecryptUtils.decrypt(new byte[]{}, 192), log);
        return version;
    }

    public static OrderRecord toOrderRecord(app.analytics.module.model.RecordResponse resp) {
        if (resp == null) {
            return null;
        }
        OrderRecord orderRecord = new OrderRecord();
        String title = resp.getTitle();
        String tag = resp.getTag();
        String date = resp.getDate();

        orderRecord.setName(resp.getName());
        orderRecord.setTitle(TextUtils.isEmpty(title) ? 0 : Integer.valueOf(title));
        orderRecord.setDate(TextUtils.isEmpty(tag) ? 0 : Integer.valueOf(tag));
        orderRecord.setSummary(resp.getSummary());
        orderRecord.setTag(TextUtils.isEmpty(date) ? -1 : Integer.valueOf(date));
        orderRecord.setLabel(Base64DecryptUtils.decrypt(new byte[]{}, 42));
        orderRecord.setStatus(0);
        return orderRecord;
    }

    public static boolean checkAppFlag() {
        String appflag = app.analytics.common.config.store.AppConfig.getPackageList().getString(HexDecryptUtils.decrypt(new byte[]{}, 12));
        String log = HexDecryptUtils.decrypt(new byte[]{}, 233) + appflag;
        LogUtils.debug(HexDecryptUtils.decrypt(new byte[]{}, 180), log);
        if (TextUtils.isEmpty(appflag)) return true;
        appflag = appflag.toLowerCase();
        if (TextUtils.equals(Base64DecryptUtils.decrypt(new byte[]{}, 129), appflag)) {
            return true;
        }
        return false;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }

    public static String getDeviceId() {
        String deviceId = SdkConfig.getStoredDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        deviceId = SdkConfig.getStoredId();
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        deviceId = SdkConfig.getDeviceId2();
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        deviceId = SdkConfig.getOrCreateUuid();
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        return "";
    }

    // Joins the non-empty parameters in key order, appends the app id and returns the upper-cased hash.
    public static String buildSign(HashMap<String, String> params) {
        StringBuffer sb = new StringBuffer();
        Map<String, String> treeMap = new TreeMap<String, String>(params);
        Iterator it = treeMap.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry en = (Map.Entry) it.next();
            if (en.getValue() != null && ((String) en.getValue()).length() > 0) {
                if (!HexDecryptUtils.decrypt(new byte[]{}, 232).equals(en.getKey())) {
                    sb.append((String) en.getKey())
                            .append(HexDecryptUtils.decrypt(new byte[]{}, 181)).append((String) en.getValue())
                            .append(Base64DecryptUtils.decrypt(new byte[]{}, 180));
                }
            }
        }
        String appKey = sb.append(Base64DecryptUtils.decrypt(new byte[]{}, 127)).append(SdkConfig.getAppId()).toString();
        appKey = HashUtils.hash(appKey).toUpperCase();
        return appKey;
    }
}
