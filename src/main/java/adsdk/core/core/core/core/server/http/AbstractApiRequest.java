/*
 * Runs one API call and turns its reply into an AdEvent2 result. Subclasses supply the request, a
 * log tag and a body parser. request and execute hand a new client to sendRequest, which stores
 * the two strings, builds the request and adds the app-name, sysAppType and signature headers. It
 * then logs and sends the request, calls onResponse and passes the reply to handleResponse.
 * sysAppType and channel are overwritten on every call and are read later by setupRequest.
 */
package adsdk.core.core.core.core.server.http;

import android.content.Context;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.server.http.Error;
import com.miui.zeus.mimo.sdk.server.http.HttpRequest;

import org.json.JSONObject;

import adsdk.core.impl.base.common.utils.AppInfo;
import adsdk.core.shared.base.common.util.Logger3;
import app.core.core.core.core.common.io.StreamTools;
import adsdk.core.core.core.core.utils.security.SignUtils;

public abstract class AbstractApiRequest<T extends AssetDownloadCallback> {
    public final String app;
    public String channel;
    public String sysAppType;

    public abstract T parse(String body);

    /**
     * A null or empty app id is rejected with IllegalArgumentException.
     */
    public AbstractApiRequest(String appId) {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException(HexDecryptUtils.decrypt(new byte[] {}, 246));
        }
        app = appId;
        System.currentTimeMillis();
    }

    /**
     * A null request comes back as null, and setupRequest then logs a warning for it.
     */
    public final HttpRequest addAppHeader(HttpRequest httpRequest) {
        if (httpRequest == null) {
            return null;
        }
        String appName = getAppName();
        httpRequest.b(Base64DecryptUtils.decrypt(new byte[] {}, 140), appName);
        return httpRequest;
    }

    public final String getAppName() {
        return AppInfo.getAppName();
    }

    public abstract HttpRequest createRequest();

    public void onResponse(HttpResponse httpResponse, long startTime) {
    }

    public abstract String getTag();

    public final AdEvent2<T> request(Context context, String osVersion, String osApiLevel) {
        return execute(context, osVersion, osApiLevel, null);
    }

    /**
     * Each call makes a new UnusedPlaceholder client and hands the work to sendRequest.
     */
    public final AdEvent2<T> execute(Context context, String osVersion, String osApiLevel, JSONObject experiments) {
        UnusedPlaceholder httpManager = new UnusedPlaceholder();
        return sendRequest(httpManager, context, osVersion, osApiLevel);
    }

    public final AdEvent2<T> sendRequest(HttpClient httpManager, Context context, String osVersion, String osApiLevel) {
        try {
            // setupRequest reads both fields when it signs, so they must be set before
            // createRequest and setupRequest run.
            this.sysAppType = osVersion;
            this.channel = osApiLevel;
            HttpRequest httpRequest = createRequest();
            HttpRequest httpRequest2 = addAppHeader(httpRequest);
            setupRequest(httpRequest2);
            String tag = logTag();
            String prefix = Base64DecryptUtils.decrypt(new byte[] {}, 164);
            // If createRequest returned null, this toString call throws, and the catch turns that
            // into an EXCEPTION error.
            Logger3.debug(tag, prefix + httpRequest2.toString());
            // The time is taken just before the send and passed to onResponse so subclasses can
            // measure the round trip.
            long currentTimeMillis = System.currentTimeMillis();
            HttpResponse httpResponse = httpManager.execute(httpRequest2);
            onResponse(httpResponse, currentTimeMillis);
            return handleResponse(httpResponse);
        } catch (Exception e) {
            Logger3.error(
                logTag(),
                Base64DecryptUtils.decrypt(
                    new byte[] {},
                    153
                ),
                e
            );
            // Any exception while building, signing, sending, reading or parsing becomes the same
            // EXCEPTION error with no value.
            return AdEvent2.error(Error.EXCEPTION);
        }
    }

    // Adds the signature headers; both values must be set beforehand.
    public final void setupRequest(HttpRequest httpRequest) {
        if (httpRequest == null) {
            String tag = logTag();
            String message = Base64DecryptUtils.decrypt(
                new byte[] {},
                224
            );
            Logger3.warn(tag, message);
            return;
        }

        // If either value is missing, neither header is added and the request is still sent
        // without them.
        if (TextUtils.isEmpty(sysAppType) || TextUtils.isEmpty(channel)) {
            String tag2 = logTag();
            String message2 = HexDecryptUtils.decrypt(new byte[] {}, 59);
            Logger3.warn(tag2, message2);
            return;
        }

        String str = sysAppType;
        httpRequest.b(HexDecryptUtils.decrypt(new byte[] {}, 250), str);

        // The signature is computed after the sysAppType header is added, with channel as the last
        // argument.
        String sign = SignUtils.sign(httpRequest.c(), httpRequest.e(), httpRequest.f(), channel);
        httpRequest.b(Base64DecryptUtils.decrypt(new byte[] {}, 54), sign);
    }

    public final String logTag() {
        String name = this.getTag();
        String middle = HexDecryptUtils.decrypt(new byte[] {}, 45);
        String suffix = HexDecryptUtils.decrypt(new byte[] {}, 58);
        // The tag is the subclass tag followed by two fixed pieces.
        return name + middle + suffix;
    }

    /**
     * The checks run in a fixed order: empty body, then parse failure, then server failure, then
     * missing content. The first one that matches decides the result.
     */
    public final AdEvent2<T> handleResponse(HttpResponse httpResponse) {
        String httpBody = readBody(httpResponse);
        if (TextUtils.isEmpty(httpBody)) {
            Logger3.warn(this.logTag(), Base64DecryptUtils.decrypt(new byte[] {}, 192));
            return AdEvent2.error(Error.NULL_RESPONSE);
        }
        T assetDownloadApiResp = parse(httpBody);
        if (assetDownloadApiResp == null) {
            Logger3.warn(this.logTag(), HexDecryptUtils.decrypt(new byte[] {}, 75));
            return AdEvent2.error(Error.INVALID_RESPONSE);
        } else if (!assetDownloadApiResp.isSuccessful()) {
            Logger3.warn(this.logTag(), HexDecryptUtils.decrypt(new byte[] {}, 237) + assetDownloadApiResp.getErrorMessage());
            return AdEvent2.partial(assetDownloadApiResp, Error.SERVER);
        } else if (!assetDownloadApiResp.hasContent()) {
            Logger3.warn(this.logTag(), Base64DecryptUtils.decrypt(new byte[] {}, 45));
            return AdEvent2.partial(assetDownloadApiResp, Error.NO_CONTENT);
        } else {
            return AdEvent2.success(assetDownloadApiResp);
        }
    }

    /**
     * Returns null when there is no response, no stream, or readBytes gives null. The bytes are
     * decoded with the platform default charset.
     */
    public final String readBody(HttpResponse httpResponse) {
        String str = null;
        if (!(httpResponse == null || httpResponse.getStream() == null)) {
            byte[] bytes = StreamTools.readBytes(httpResponse.getStream());
            if (bytes != null) {
                str = new String(bytes);
                String tag = logTag();
                String message = String.format(HexDecryptUtils.decrypt(new byte[] {}, 5), str);
                Logger3.debug(tag, message);
            }
        }
        return str;
    }
}
