package app.bitmap.cache.core.http;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.io.IOException;
import java.net.Proxy;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import Codec.CallCallback;
import Codec.Call;
import Codec.Call2;
import Codec.HttpBuilder;
import Codec.HttpClient;
import Codec.MediaTypes;
import Codec.RequestBodies;
import app.bitmap.cache.core.Codec.Logger2;

public class HttpResponse {

    public static HttpResponse cache;

    // 创建ReentrantLock锁
    public static ReentrantLock failureCount = new ReentrantLock();

    public static String cacheManager = "HttpClientManager";
    public static int adInfo = -1;

    public HttpClient closeAd;

    /**
     * 声明Timeout参数
     */
    public AppHolder enabled;

    public HttpResponse() {
        try {
            enabled = new AppHolder();
            // 初始化HttpClient参数
            HttpClient.ClientBuilder config = new HttpClient.ClientBuilder();
            // 超时时间
            config.connectTimeout(enabled.connectTimeout, TimeUnit.SECONDS).readTimeout(enabled.readTimeout, TimeUnit.SECONDS).writeTimeout(enabled.writeTimeout, TimeUnit.SECONDS);
            // 取消代理
            config.proxy(Proxy.NO_PROXY);
            closeAd = config.build();
        } catch (Exception ignored) {
        }
    }

    public static HttpResponse getInstance() {
        if (null == cache) {
            failureCount.lock();
            if (null == cache) {
                cache = new HttpResponse();
            }
            failureCount.unlock();
        }
        return cache;
    }

    public static String getCacheManager() {
        return cacheManager;
    }

    /**
     * 构建请求的URL
     */
    public final String buildUrl(String url, Map<String, String> params) {
        if (params == null) {
            return url;
        }

        //将Map里面的键值对都取出来装到stringBuffer里
        StringBuilder stringBuffer = new StringBuilder(url);
        boolean flag = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (flag && !url.contains(HexDecryptUtils.decrypt(new byte[]{}, 85))) {
                stringBuffer.append(Base64DecryptUtils.decrypt(new byte[]{}, 117)).append(entry.getKey()).append(Base64DecryptUtils.decrypt(new byte[]{}, 53)).append(entry.getValue());
                flag = false;
            }
            stringBuffer.append(Base64DecryptUtils.decrypt(new byte[]{}, 49)).append(entry.getKey()).append(Base64DecryptUtils.decrypt(new byte[]{}, 56)).append(entry.getValue());
        }

        return stringBuffer.toString();
    }

    /**
     * 异步的get请求
     */
    public void enqueue(String url, Map<String, String> params, final UnusedPlaceholder.RequestCall callback, String tag) {
        try {
            HttpBuilder.RequestBuilder2 builder2 = new HttpBuilder.RequestBuilder2();
            builder2.url(buildUrl(url, params)).tag(tag).get();
            HttpBuilder request = builder2.build();
            final AdEvent2 result = new AdEvent2();
            //异步调用，并设置回调函数
            closeAd.newCall(request).enqueue(new CallCallback() {
                @Override
                public void onFailure(Call2 call, IOException e) {
                    //访问失败
                    Logger2.d(getCacheManager(), Base64DecryptUtils.decrypt(new byte[]{}, 185) + e.toString());
                    if (null != callback) {
                        result.setCode(HttpResponse.adInfo);
                        result.setMessage(e.getMessage());
                        callback.onResult(result);
                    }
                }

                @Override
                public void onResponse(Call2 call, Call response) throws IOException {
                    //返回服务器传回来的数据
                    Logger2.d(getCacheManager(), Base64DecryptUtils.decrypt(new byte[]{}, 55) + response.toString());
                    //访问成功
                    if (null != callback) {
                        result.setCode(response.code());
                        result.setMessage(response.message());
                        result.setBody(response.body().string());
                        callback.onResult(result);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //post 传递String串
    public AdEvent2 postStringSyncAlt(String url, String content) {
        return postSyncAlt(url, RequestBodies.create(MediaTypes.parse(HexDecryptUtils.decrypt(new byte[]{}, 19)), content));
    }

    //post 传递字节
    public AdEvent2 postBytesSyncAlt(String url, byte[] content) {
        return postSyncAlt(url, RequestBodies.create(MediaTypes.parse(HexDecryptUtils.decrypt(new byte[]{}, 130)), content));
    }

    public AdEvent2 postSyncAlt(String url, final RequestBodies body) {
        Logger2.d(cacheManager, HexDecryptUtils.decrypt(new byte[]{}, 132) + url + HexDecryptUtils.decrypt(new byte[]{}, 201) + body.toString());
        HttpBuilder.RequestBuilder2 builder = new HttpBuilder.RequestBuilder2();
        builder.url(url).post(body);
        HttpBuilder request = builder.build();
        AdEvent2 result = new AdEvent2();

        try {
            Call response = closeAd.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setBody(response.body().string());
        } catch (Exception e) {
            Logger2.e(cacheManager, e.getMessage());
        }
        return result;
    }

    /**
     * 同步的get请求
     */
    public AdEvent2 getSync(String url, Map<String, String> params) {

        HttpBuilder.RequestBuilder2 builder2 = new HttpBuilder.RequestBuilder2();
        builder2.url(buildUrl(url, params)).get();
        HttpBuilder request = builder2.build();
        AdEvent2 result = new AdEvent2();

        try {
            Call response = closeAd.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setBody(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //post 传递字节
    public AdEvent2 postBytesSync(String url, byte[] content) {
        return post(url, RequestBodies.create(MediaTypes.parse(HexDecryptUtils.decrypt(new byte[]{}, 64)), content));
    }


    /**
     * 同步的get请求
     */
    public AdEvent2 get(String url) {
        return getSync(url, null);
    }

    /**
     * post 请求，返回字节
     */
    public AdEvent2 post(String url, final RequestBodies body) {
        Logger2.d(cacheManager, Base64DecryptUtils.decrypt(new byte[]{}, 23) + url + Base64DecryptUtils.decrypt(new byte[]{}, 153) + body.toString());
        HttpBuilder.RequestBuilder2 builder = new HttpBuilder.RequestBuilder2();
        builder.url(url).post(body);
        HttpBuilder request = builder.build();
        AdEvent2 result = new AdEvent2();

        try {
            Call response = closeAd.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setBody(response.body().bytes());

        } catch (Exception e) {
            Logger2.e(cacheManager, e.getMessage());
        }
        return result;
    }

}
