/*
 * Tests the request path of AbstractApiRequest and the ad-list handling around it. The answer
 * helper builds an API request with fixed parse, request and tag hooks. It sends the request
 * through a lambda that records the outgoing HttpRequest and replies with a fixed 200 body, so
 * each call yields an AdEvent2 holding either an AdResponse or an Error. The first test checks the
 * signature header and how each body maps to a result. The second reads an ad and its refresh
 * option from a response, then feeds an AdModel to the shared queue and waits for its error
 * callback.
 */
package adsdk.core.lib.common.base.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.server.http.Error;
import com.miui.zeus.mimo.sdk.server.http.HttpRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import adsdk.core.common.shared.internal.network.http.AppHolder;
import adsdk.core.core.core.core.server.http.AbstractApiRequest;
import adsdk.core.core.core.core.server.http.AdEvent2;
import adsdk.core.core.core.core.server.http.HttpResponse;
import adsdk.core.core.core.core.utils.security.SignUtils;
import adsdk.core.lib.common.base.loader.model.AdModel;
import adsdk.core.lib.common.base.loader.model.AdResponse;
import app.ads.bridge.sdk.core.common.error.AdError;

@RunWith(RobolectricTestRunner.class)
public class AdRequestQueueTest {

    /**
     * sent is a one-element array so that the lambda can pass the request it received back to the
     * caller. Each call overwrites index 0.
     */
    private static AdEvent2<AdResponse> answer(final String body, final HttpRequest[] sent) {
        AbstractApiRequest<AdResponse> api = new AbstractApiRequest<AdResponse>("app-1") {
            @Override
            public AdResponse parse(String text) {
                return AdResponse.parse(text);
            }

            @Override
            public HttpRequest createRequest() {
                return HttpRequest.a("http://ads.invalid/v1").a(HttpRequest.Method.POST).a("tagId", "t1");
            }

            @Override
            public String getTag() {
                return "Test";
            }
        };
        // The lambda receives the built request and returns an HttpResponse with status 200,
        // reason OK, the body's length and a stream over its UTF-8 bytes.
        return api.sendRequest(request -> {
            sent[0] = request;
            return new HttpResponse(200, "OK", body.length(),
                    new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
        }, RuntimeEnvironment.getApplication(), "14", "secret");
    }

    @Test
    public void signedRequestCarriesItsSignatureAndParsesTheAnswer() {
        HttpRequest[] sent = new HttpRequest[1];
        AdEvent2<AdResponse> result = answer("{\"code\":0,\"adInfos\":[{\"id\":3}]}", sent);
        assertTrue(result.isSuccess());
        assertTrue(result.getValue().hasAd());
        // Recomputes the expected signature with SignUtils.sign from POST, the path, sent[0].f()
        // and the same key given to sendRequest. It then searches the headers for that value.
        String sign = SignUtils.sign("POST", "/v1", sent[0].f(), "secret");
        boolean signed = false;
        // One matching header is enough; the |= keeps signed true once a match is found.
        for (AppHolder header : sent[0].b()) {
            signed |= sign.equals(header.getValue());
        }
        assertTrue(signed);
        // Each helper call overwrites sent[0]. The expected errors are SERVER for a nonzero code,
        // NO_CONTENT for a zero code with no adInfos, and INVALID_RESPONSE for a body that is not
        // JSON.
        assertSame(Error.SERVER, answer("{\"code\":5,\"message\":\"bad\"}", sent).getError());
        assertSame(Error.NO_CONTENT, answer("{\"code\":0}", sent).getError());
        assertSame(Error.INVALID_RESPONSE, answer("<html/>", sent).getError());
    }

    @Test
    public void adListTakesTheRefreshOptionsAndAFailedRequestIsHandedOn() throws Exception {
        AdResponse response = new AdResponse(new JSONObject(
                "{\"code\":0,\"adInfos\":[{\"id\":7,\"landingPageUrl\":\"https://example.org\"}],\"options\":{\"\":30}}"));
        List<BaseAdInfo> ads = new HttpResponse2().getAdList(response);
        assertEquals(7, ads.get(0).getId());
        // The 30 in the options object is expected to become the refresh interval of each listed
        // ad, checked here on the first one.
        assertEquals(30, ads.get(0).getRefreshInterval());

        // the HTTP executor's method name is a hidden string: every request ends without a response
        final BlockingQueue<AdError> errors = new ArrayBlockingQueue<>(1);
        // A capacity of one is enough because only the first error is read. The callback ignores
        // its list argument, and poll waits up to ten seconds before returning null.
        AdModel.QUEUE.enqueue(new AdModel("tag-1", "0", 1, (list, error) -> errors.add(error)));
        AdError error = errors.poll(10, TimeUnit.SECONDS);
        assertNotNull(error);
        assertEquals(Error.NULL_RESPONSE.value(), error.getCode());
    }

    /**
     * Refers to the loader package's HttpResponse by its full name because the simple name
     * HttpResponse is taken by the imported server class.
     */
    private static class HttpResponse2 extends adsdk.core.lib.common.base.loader.HttpResponse {
    }
}
