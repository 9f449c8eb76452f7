package ad.feed.mediation.loader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.device.info.DeviceInfo;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.internal.track.BaseAction;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import app.core.util.common.log.Logger2;
import app.core.util.common.log.Logger3;
import app.core.util.context.holder.AdModel;

public class AppHolder {
    public static AppHolder instance;

    public interface HttpResponse {
        void onSuccess();
    }

    public String appName = Base64DecryptUtils.decrypt(new byte[]{}, 45);
    public boolean enabled = false;
    public int initCount;

    public static AppHolder getInstance() {
        if (instance == null) {
            instance = new AppHolder();
        }
        return instance;
    }

    public boolean isInitialized() {
        return enabled;
    }

    public void initSdk(final String appId, final HttpResponse response) {

        if (enabled) {
            if (null != response)
                response.onSuccess();
            String format = appName + Base64DecryptUtils.decrypt(new byte[]{}, 114);
            Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 185), format);
            return;
        }

        boolean isStaging = TextUtils.equals(AdModel.getInstance().getApplication().getPackageName(), Base64DecryptUtils.decrypt(new byte[]{}, 2));
        String appLabel = getAppLabel();
        final boolean isDebugModel = DeviceInfo.getStoredInt() == 1;

        // 配置初始化参数
        MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder().setDebug(isDebugModel).setStaging(isStaging).build();

        String appBlacklist;
        try {
            BaseAction baseAction = new BaseAction.Builder(AdModel.getInstance().getApplication()).action(HexDecryptUtils.decrypt(new byte[]{}, 2)).tagId("").triggerId("").build();
            appBlacklist = baseAction.mContent.optString(HexDecryptUtils.decrypt(new byte[]{}, 82));
        } catch (Exception exception) {
            appBlacklist = null;
        }
        if (appBlacklist != null) {
            String tag = HexDecryptUtils.decrypt(new byte[]{}, 103);
            try {
                Logger2.d(tag, appName + HexDecryptUtils.decrypt(new byte[]{}, 217) + appBlacklist);
            } catch (Exception exception) {

            }
        }
        initCount = 0;
        MiMoNewSdk.init(AdModel.getInstance().getApplication(), appId, appLabel, config,
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        String format3 = appName + Base64DecryptUtils.decrypt(new byte[]{}, 52);
                        Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 11), format3);

                        // Only the first SDK result of each init is reported to the caller
                        if (AppHolder.this.initCount == 0) {
                            AppHolder.this.initCount++;
                            AppHolder.this.enabled = true;
                            Logger3.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (response != null) {
                                        response.onSuccess();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(int errCode) {
                        String format3 = appName + Base64DecryptUtils.decrypt(new byte[]{}, 197) + errCode;
                        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 74), format3);

                        if (AppHolder.this.initCount == 0) {
                            AppHolder.this.initCount++;
                            AppHolder.this.enabled = false;
                            Logger3.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (response != null) {
                                        response.onSuccess();
                                    }
                                }
                            });
                        }
                    }
                });
    }

    public String getAppLabel() {
        try {
            Context application = AdModel.getInstance().getApplication();
            PackageManager packageManager = application.getPackageManager();
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(application.getPackageName(), 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
