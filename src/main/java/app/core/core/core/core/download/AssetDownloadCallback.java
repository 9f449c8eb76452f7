package app.core.core.core.core.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import app.core.core.core.core.util.CacheHelper;
import app.core.core.core.core.util.Logger3;

public class AssetDownloadCallback extends BroadcastReceiver {

    public HttpResponse closeAd;
    public String enabled;

    public AssetDownloadCallback(String enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        String action = intent.getAction();
        if (!HexDecryptUtils.decrypt(new byte[]{}, 45).equals(action)) {
            return;
        }

        String enabled = intent.getStringExtra(Base64DecryptUtils.decrypt(new byte[]{}, 223));
        if (!TextUtils.equals(this.enabled, enabled)) {
            return;
        }

        CacheHelper.executor.execute(new Runnable() {
            @Override
            public void run() {
                final int status = intent.getIntExtra(Base64DecryptUtils.decrypt(new byte[]{}, 255), Integer.MIN_VALUE);
                final int downloadProgress = intent.getIntExtra(HexDecryptUtils.decrypt(new byte[]{}, 72), Integer.MIN_VALUE);
                final int downloadSize = intent.getIntExtra(HexDecryptUtils.decrypt(new byte[]{}, 127), Integer.MIN_VALUE);
                Logger3.logEvent(Base64DecryptUtils.decrypt(new byte[]{}, 67), new Object[]{});
                // Status 5 picks its callback from the third extra; status 4 reports the install start before its success
                switch (status) {
                    case -8:
                        reportClosed();
                        break;
                    case -3:
                        reportDownloadProgress(downloadSize);
                        break;
                    case -2:
                        reportStatus(downloadSize);
                        break;
                    case 1:
                        reportDownloadFinish();
                        break;
                    case 2:
                        reportDone();
                        break;
                    case 3:
                        reportInstallStart();
                        break;
                    case 4:
                        reportInstallStart();
                        reportInstallSuccess();
                        break;
                    case 5:
                        switch (downloadSize) {
                            case -3:
                                reportError();
                                break;
                            case -2:
                                reportProgress(downloadProgress);
                                break;
                        }
                        break;
                }
            }
        });

    }

    public final void reportInstallStart() {
        Logger3.log(HexDecryptUtils.decrypt(new byte[]{}, 108), Base64DecryptUtils.decrypt(new byte[]{}, 156));
        if (null != closeAd) {
            closeAd.onInstallStart();
        }
    }

    public final void reportClosed() {
        Logger3.log(Base64DecryptUtils.decrypt(new byte[]{}, 5), Base64DecryptUtils.decrypt(new byte[]{}, 135));
        if (null != closeAd) {
            closeAd.onClose();
        }
    }

    public final void reportProgress(int progress) {
        Logger3.log(Base64DecryptUtils.decrypt(new byte[]{}, 84), HexDecryptUtils.decrypt(new byte[]{}, 200));
        if (null != closeAd) {
            closeAd.onProgress(null, progress);
        }
    }

    public final void reportError() {
        Logger3.log(HexDecryptUtils.decrypt(new byte[]{}, 234), Base64DecryptUtils.decrypt(new byte[]{}, 48));
        if (null != closeAd) {
            closeAd.onError(null);
        }
    }

    public final void reportDownloadProgress(int progress) {
        Logger3.log(HexDecryptUtils.decrypt(new byte[]{}, 47), Base64DecryptUtils.decrypt(new byte[]{}, 237));
        if (null != closeAd) {
            closeAd.onDownload(progress);
        }
    }

    public final void reportDownloadFinish() {
        Logger3.log(HexDecryptUtils.decrypt(new byte[]{}, 171), Base64DecryptUtils.decrypt(new byte[]{}, 117));
        if (null != closeAd) {
            closeAd.onFinish(null);
        }
    }

    public final void reportInstallSuccess() {
        Logger3.log(HexDecryptUtils.decrypt(new byte[]{}, 125), Base64DecryptUtils.decrypt(new byte[]{}, 123));
        if (null != closeAd) {
            closeAd.onInstallSuccess();
        }
    }

    public void setResponse(HttpResponse httpResponse) {
        if (null == httpResponse) {
            return;
        }
        this.closeAd = httpResponse;
    }

    public void clearResponse() {
        this.closeAd = null;
    }

    public final void reportStatus(int status) {
        Logger3.log(HexDecryptUtils.decrypt(new byte[]{}, 233), HexDecryptUtils.decrypt(new byte[]{}, 231));
        if (null != closeAd) {
            closeAd.onStatus(null, status);
        }
    }

    public final void reportDone() {
        Logger3.log(HexDecryptUtils.decrypt(new byte[]{}, 4), Base64DecryptUtils.decrypt(new byte[]{}, 172));
        if (null != closeAd) {
            closeAd.onDone(null, null);
        }
    }
}
