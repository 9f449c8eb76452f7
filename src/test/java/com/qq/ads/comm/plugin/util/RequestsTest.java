package com.qq.ads.comm.plugin.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.qq.e.comm.plugin.ad.AdRequestInfo;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.model.AdItem;
import com.qq.e.comm.plugin.net.HttpClient;
import com.qq.e.comm.plugin.net.http.HttpRequest2;
import com.tencent.ams.a.a.a.a_2;
import com.tencent.ams.a.a.b.b;
import com.tencent.ams.a.a.b.g;
import com.tencent.ams.a.a.c.c_2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;

// GET requests of reports, the monitor URL rewrite and the switches that send it.
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    private Application app;
    private List<HttpRequest2> requests;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SdkContext.getInstance().init(app, new JSONObject("{\"\": 1}"));
        requests = HttpClient.getInstance().requests;
        requests.clear();
        com.qq.e.comm.plugin.report.ReportSender.sent.clear();
    }

    @Test
    public void reportUrlsAreSentAsGetRequests() throws Exception {
        AdItem item = new AdItem();
        item.startUrl = "https://report.example/start";
        ReportUtil.reportAd(item);
        AdRequestInfo request = new AdRequestInfo();
        request.type = 2;
        ReportUtil.reportFromResponse(request, new JSONObject("{\"\": \"https://report.example/response\"}"));
        request.type = 1;
        ReportUtil.reportFromResponse(request, new JSONObject("{\"\": \"https://report.example/skipped\"}"));
        UrlHandler.sendGetRequest("");
        assertEquals(2, requests.size());
        assertEquals("https://report.example/start", requests.get(0).url);
        assertEquals(HttpRequest2.HttpMethod.GET, requests.get(1).method);
    }

    private static HttpURLConnection redirecting(String location) throws Exception {
        return new HttpURLConnection(new URL("https://a.example/start")) {
            public int getResponseCode() {
                return 302;
            }

            public String getHeaderField(String name) {
                return location;
            }

            public void connect() {
            }

            public void disconnect() {
            }

            public boolean usingProxy() {
                return false;
            }
        };
    }

    @Test
    public void redirectsAreFollowedUpToTheConfiguredLimit() throws Exception {
        try {
            NetworkUtils.followRedirects(redirecting("https://b.example/next"));
            fail();
        } catch (IOException expected) {
            // one redirect is the limit here (the hidden setting reads 1)
        }
        assertArrayEquals(new Integer[]{1, null}, PluginStartTest.find(100322).values);
        try {
            NetworkUtils.followRedirects(redirecting("/next"));
            fail();
        } catch (IOException expected) {
            // a relative location is taken from the current page
            assertTrue(expected.getMessage().endsWith("https://a.example/next"));
        }
    }

    @Test
    public void monitorUrlGetsTheEnabledParametersOfTheMatchingHost() {
        assertNull(a_2.a().a("https://ad.example.com/click"));
        b config = new b();
        config.b = new b.Host();
        config.b.a = "example.com";
        config.e = new b.Params();
        com.tencent.ams.a.a.b.a_2 param = new com.tencent.ams.a.a.b.a_2();
        param.a = "model";
        param.b = "m";
        param.d = true;
        config.e.a = Collections.singletonList(param);
        config.f = "&";
        config.g = "=";
        c_2.config = new g();
        c_2.config.b = Collections.singletonList(config);

        FeatureSwitches.reportIfEnabled("https://ad.example.com/click");
        String url = requests.get(0).url;
        assertTrue(url, url.endsWith("&m=" + android.net.Uri.encode(android.os.Build.MODEL)));
        assertNull(a_2.a().a("https://other.org/click"));
        c_2.config = null;
    }
}
