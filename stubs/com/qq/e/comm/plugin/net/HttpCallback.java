// Stand-in for the vendor ad SDK's HTTP callback.
package com.qq.e.comm.plugin.net;

import com.qq.e.comm.plugin.net.http.HttpRequest2;
import com.qq.e.comm.plugin.net.http.HttpResponse;

public interface HttpCallback {
    void onResponse(HttpRequest2 request, HttpResponse response);

    void onException(Exception e);
}
