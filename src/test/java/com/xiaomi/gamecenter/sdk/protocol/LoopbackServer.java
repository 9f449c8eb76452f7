package com.xiaomi.gamecenter.sdk.protocol;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

// A server on this machine's loopback address that answers every SDK request with one JSON text;
// the SDK's server setting points at it until close().
public final class LoopbackServer implements AutoCloseable {
    private final HttpServer server;

    public LoopbackServer(String json) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = json.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        SdkHttp.host = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        SdkHttp.host = "";
        server.stop(0);
    }
}
