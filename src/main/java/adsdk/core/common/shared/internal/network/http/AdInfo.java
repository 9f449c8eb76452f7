package adsdk.core.common.shared.internal.network.http;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.server.http.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import adsdk.core.shared.base.common.util.Logger3;
import adsdk.core.common.shared.internal.util.NetConstants;
import app.core.core.core.core.common.io.StreamTools;

public class AdInfo implements HttpExecutor {
    public static final int DEFAULT_TIMEOUT = NetConstants.BASE_TIMEOUT * 3;

    static {
        try {
            // Default HTTPS factory that restricts every SSL socket to a fixed protocol set.
            HttpsURLConnection.setDefaultSSLSocketFactory(new SSLSocketFactory() {
                public SSLSocketFactory delegate;

                {
                    SSLContext context = SSLContext.getInstance(Base64DecryptUtils.decrypt(new byte[]{}, 97));
                    context.init(null, null, null);
                    this.delegate = context.getSocketFactory();
                }

                public final Socket enableProtocols(Socket socket) {
                    if ((socket != null) && ((socket instanceof SSLSocket))) {
                        ((SSLSocket) socket).setEnabledProtocols(new String[]{});
                    }
                    return socket;
                }

                @Override
                public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
                    Socket socket = this.delegate.createSocket(host, port);
                    this.enableProtocols(socket);
                    return socket;
                }

                @Override
                public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException,
                        UnknownHostException {
                    Socket socket = this.delegate.createSocket(host, port, localAddress, localPort);
                    this.enableProtocols(socket);
                    return socket;
                }

                @Override
                public Socket createSocket(InetAddress address, int port) throws IOException {
                    Socket socket = this.delegate.createSocket(address, port);
                    this.enableProtocols(socket);
                    return socket;
                }

                @Override
                public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
                    Socket socket = this.delegate.createSocket(address, port, localAddress, localPort);
                    this.enableProtocols(socket);
                    return socket;
                }

                @Override
                public Socket createSocket(Socket source, String host, int port, boolean autoClose) throws IOException {
                    Socket socket = this.delegate.createSocket(source, host, port, autoClose);
                    this.enableProtocols(socket);
                    return socket;
                }

                @Override
                public String[] getDefaultCipherSuites() {
                    return this.delegate.getDefaultCipherSuites();
                }

                @Override
                public String[] getSupportedCipherSuites() {
                    return this.delegate.getSupportedCipherSuites();
                }
            });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
    }

    public HttpResponse execute(HttpRequest request, int timeout) {
        try {
            HttpURLConnection connection = this.openConnection(request.a(), request, timeout);
            int responseCode = connection.getResponseCode();
            String responseMessage = connection.getResponseMessage();
            // Follow a single redirect.
            if ((responseCode == 301) || (responseCode == 302)) {
                String redirectUrl = connection.getHeaderField(Base64DecryptUtils.decrypt(new byte[]{}, 18));
                connection.disconnect();
                Logger3.logInfo(HexDecryptUtils.decrypt(new byte[]{}, 35), HexDecryptUtils.decrypt(new byte[]{}, 240)
                        + responseCode + Base64DecryptUtils.decrypt(new byte[]{}, 215) + responseMessage
                        + Base64DecryptUtils.decrypt(new byte[]{}, 110) + redirectUrl
                        + HexDecryptUtils.decrypt(new byte[]{}, 111));
                connection = this.openConnection(redirectUrl, request, timeout);
                responseCode = connection.getResponseCode();
                responseMessage = connection.getResponseMessage();
            }

            String tag;
            String message;
            if (TextUtils.isEmpty(responseMessage)) {
                tag = HexDecryptUtils.decrypt(new byte[]{}, 156);
                message = Base64DecryptUtils.decrypt(new byte[]{}, 240) + responseCode;
            } else {
                tag = Base64DecryptUtils.decrypt(new byte[]{}, 127);
                message = HexDecryptUtils.decrypt(new byte[]{}, 224) + responseCode
                        + Base64DecryptUtils.decrypt(new byte[]{}, 85) + responseMessage;
            }

            Logger3.logInfo(tag, message);
            if (responseCode == 200) {
                InputStream inputStream = connection.getInputStream();
                String encoding = !TextUtils.isEmpty(connection.getContentEncoding()) ? connection.getContentEncoding()
                        .toLowerCase(Locale.getDefault()) : null;
                if ((!TextUtils.isEmpty(encoding)) && (encoding.indexOf(HexDecryptUtils.decrypt(new byte[]{}, 155)) >= 0)) {
                    inputStream = new GZIPInputStream(connection.getInputStream());
                }

                return new HttpResponse(responseCode, responseMessage, connection.getContentLength(), inputStream);
            }

            return new HttpResponse(responseCode, responseMessage, 0L, null);
        } catch (Exception e) {
            Logger3.logError(Base64DecryptUtils.decrypt(new byte[]{}, 27), Base64DecryptUtils.decrypt(new byte[]{}, 212), e);
            return null;
        }
    }

    @Override
    public HttpResponse execute(HttpRequest request) {
        return this.execute(request, DEFAULT_TIMEOUT);
    }

    public final HttpURLConnection openConnection(String url, HttpRequest request, int timeout) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        List<AppHolder> headers = request.b();
        if (headers != null) {
            for (AppHolder header : headers) {
                connection.setRequestProperty(header.getName(), header.getValue());
            }
        }
        connection.setRequestMethod(request.d() == HttpRequest.Method.GET ? Base64DecryptUtils.decrypt(new byte[]{}, 237) :
                Base64DecryptUtils.decrypt(new byte[]{}, 221));
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        if (request.d() == HttpRequest.Method.POST) {
            this.writeBody(connection, request);
        }

        connection.connect();
        return connection;
    }

    public final void writeBody(HttpURLConnection connection, HttpRequest request) {
        OutputStreamWriter writer = null;
        try {
            connection.setDoOutput(true);
            List<AppHolder> params = request.f();
            if ((params == null) || (params.size() <= 0)) {
                return;
            }

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < params.size(); i++) {
                AppHolder param = params.get(i);
                if (param != null) {
                    if ((!TextUtils.isEmpty(param.getName())) && (!TextUtils.isEmpty(param.getValue()))) {
                        builder.append(URLEncoder.encode(param.getName(), Base64DecryptUtils.decrypt(new byte[]{}, 205)));
                        builder.append(HexDecryptUtils.decrypt(new byte[]{}, 83));
                        builder.append(URLEncoder.encode(param.getValue(), Base64DecryptUtils.decrypt(new byte[]{}, 46)));
                        builder.append(HexDecryptUtils.decrypt(new byte[]{}, 211));
                    }
                }
            }

            // Drop the trailing separator.
            if (builder.length() > 0) {
                builder = builder.deleteCharAt(builder.length() - 1);
            }

            writer = new OutputStreamWriter(connection.getOutputStream());
            writer.write(builder.toString());
            writer.flush();
        } catch (Exception e) {
            // Writing the body is best-effort; failures are ignored.
        } finally {
            StreamTools.closeQuietly(writer);
        }
    }
}
