/*
 * Wraps what an ad request returned, either parsed data or an Error, and holds the Client
 * singleton that performs the request. Client.request builds an anonymous AbstractApiRequest that
 * posts position, ad type, count and three info blocks to serverUrl, parses the body into an
 * AdResponse, and repackages the HTTP layer's value and error into this type. isSuccess requires
 * both that there is no error and that the data is non-null.
 */
package adsdk.core.lib.common.base.loader.http;

import android.content.Context;
import android.os.Build;

import com.miui.zeus.mimo.sdk.server.http.Error;
import com.miui.zeus.mimo.sdk.server.http.HttpRequest;

import adsdk.core.core.core.core.server.http.AbstractApiRequest;
import adsdk.core.impl.base.common.utils.request.HttpResponse;
import adsdk.core.lib.common.base.loader.model.AdModel;
import adsdk.core.lib.common.base.loader.model.AdResponse;

/**
 * The result of an ad request (data, or the status that stopped it); getInstance() sends the requests.
 */
public class AdEvent2<T> {
    public final T data;
    public final Error status;

    public AdEvent2(T data, Error status) {
        this.data = data;
        this.status = status;
    }

    public boolean isSuccess() {
        // If AdResponse.parse could not read the body, data is null even without an error, so this
        // is false in that case.
        return status == null && data != null;
    }

    public T getData() {
        return data;
    }

    public Error getStatus() {
        return status;
    }

    public static Client getInstance() {
        return Client.INSTANCE;
    }

    /** Sends an ad request as a signed API request to the ad server. */
    public static class Client {
        public static final Client INSTANCE = new Client();
        /** The ad server's address: the SDK's own is not known here, so it is a setting (empty until set). */
        public static volatile String serverUrl = "";

        /**
         * The method returns only after api.request has produced its result, so the calling thread
         * waits for the whole exchange.
         */
        public AdEvent2<AdResponse> request(final Context context, final AdModel model) {
            AbstractApiRequest<AdResponse> api = new AbstractApiRequest<AdResponse>(context.getPackageName()) {
                @Override
                public AdResponse parse(String body) {
                    return AdResponse.parse(body);
                }

                @Override
                public HttpRequest createRequest() {
                    // serverUrl is read when the request is built, so a value set later applies to
                    // the next request. The count is sent as text (3 becomes "3"), and each info
                    // block goes through String.valueOf, so a null block is sent as "null".
                    return HttpRequest.a(serverUrl).a(HttpRequest.Method.POST)
                            .a("tagId", model.code).a("adType", model.message).a("adCount", String.valueOf(model.count))
                            .a("deviceInfo", String.valueOf(HttpResponse.buildDeviceInfo(context)))
                            .a("hardwareInfo", String.valueOf(HttpResponse.buildHardwareInfo(context)))
                            .a("appInfo", String.valueOf(HttpResponse.buildAppInfo(context)));
                }

                @Override
                public String getTag() {
                    return "AdRequest";
                }
            };
            adsdk.core.core.core.core.server.http.AdEvent2<AdResponse> result =
                    api.request(context, Build.VERSION.RELEASE, String.valueOf(Build.VERSION.SDK_INT));
            return new AdEvent2<>(result.getValue(), result.getError());
        }
    }
}
