/*
 * Turns a source ad URL into a tracking URL from cloud-controlled config. A one-time init (b, then
 * the private a) stores the application context, loads the base parameter map into b_3 and starts
 * loading config on a background thread. a(String) takes the URL's host and picks the first config
 * entry whose domain ends that host. It then appends each enabled parameter as f + name + g +
 * value, and optionally a tail parameter computed from the URL built so far. Every failure path
 * returns null.
 */
package com.tencent.ams.a.a.a;

import android.content.Context;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.i0.v;
import com.tencent.ams.a.a.b.g;
import com.tencent.ams.a.a.c.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据云控配置处理url的单例
 */
public class a_2
{
    /** 上下文对象 */
    public static Context d;

    /**
     * Eagerly created single instance returned by a().
     */
    public static a_2 c = new a_2();

    /** 是否已初始化 */
    public boolean a;

    /**
     * Base parameter values loaded once at init; each URL build copies it before adding per-ad
     * values, so those values never leak into this map.
     */
    public Map<String, String> b_3;
    
    public static a_2 a(){
    	
    	return c;
    }

    private void a(final Context context, final String adId) {
        // The flag is checked again under the lock, so two threads that both passed the unlocked
        // check in b still initialize only once.
        synchronized (this) {
            if(!a){
                try {
                    d = context.getApplicationContext();

                    // Loaded only when still null, so a map assigned earlier is kept.
                    if(b_3 == null){
                        b_3 = com.tencent.ams.a.a.c.b.a(d);
                    }
                    c_2.c(d);
                    a = true;

                    //run in 子线程
                    new Thread(new Runnable(){
                        @Override
                        public void run() {
                            try{
                                c_2.c(context, adId);
                            }catch(Exception e){

                            }
                        }
                    }).start();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 获取配置数据,并生成url
     * @param srcUrl 原始url
     * @return 生成后的url, 失败时为null
     */
    public String a(String srcUrl) {
        com.tencent.ams.a.b.a_2.a(Base64DecryptUtils.decrypt(new byte[]{}, 129) + srcUrl);
        try {
            // A null b_3 means init has not run yet, so the call gives up.
            if (TextUtils.isEmpty(srcUrl) || b_3 == null) {
                return null;
            }

            String AdHost = com.tencent.ams.a.a.c.a_2.b(srcUrl);
            if (TextUtils.isEmpty(AdHost)) {
                return null;
            }

            //保存参数
            StringBuilder params = new StringBuilder();
            
            //获取云控配置
            g config = c_2.a();
            
            if (config == null || config.b==null || config.b.size() == 0) {
            	return null;
            }

            Map<String, String> paramsMap = new HashMap<String, String>(b_3);

            // Read once, so every timestamp parameter in one URL carries the same value.
            long time = System.currentTimeMillis();
            //取第一个与url域名匹配的配置, 没有则返回null
            com.tencent.ams.a.a.b.b adConfig = null;
            // Matching is by host suffix and the first match wins, so entry order matters. Host
            // "ad.example.com" matches domain "example.com".
            for (com.tencent.ams.a.a.b.b item : config.b) {
                if (item.b == null || TextUtils.isEmpty(item.b.a) || !AdHost.endsWith(item.b.a)) {
                    continue;
                }
                adConfig = item;
                break;
            }
            if (adConfig == null) {
                return null;
            }
            // Per-ad values override base entries that have the same key.
            paramsMap.putAll(com.tencent.ams.a.a.c.b.d(d, adConfig.a, adConfig.i));

            List<String> paramsList = new ArrayList<String>();
            String prefix = "";
            String suffix = "";
            // Prefix and suffix stay empty unless at least one parameter is enabled.
            if (adConfig.e != null && adConfig.e.a != null) {
                for (com.tencent.ams.a.a.b.a_2 paramConfig : adConfig.e.a) {
                    if (paramConfig != null && paramConfig.d) {
                        prefix = adConfig.f;
                        suffix = adConfig.g;
                        paramsList.add(paramConfig.b);
                    }
                }
            }
            // Starts the output with one entry of the map built from the source URL and the
            // enabled parameter names.
            params.append((String) com.tencent.ams.a.a.c.a_2.a(srcUrl, paramsList, prefix, suffix, "")
                    .get(Base64DecryptUtils.decrypt(new byte[]{}, 236)));

            //拼接启用的配置参数
            if (adConfig.e != null && adConfig.e.a != null) {
                // A second pass over the same list, in the same order, writes the enabled
                // parameters.
                for (com.tencent.ams.a.a.b.a_2 paramConfig : adConfig.e.a) {
                    if (paramConfig == null || !paramConfig.d) {
                        continue;
                    }
                    // 该参数的值为当前时间戳
                    if (Base64DecryptUtils.decrypt(new byte[]{}, 40).equals(paramConfig.a)) {
                        // With f "&", name "ts", g "=" and time 12345, this appends "&ts=12345".
                        StringBuilder timeBuilder = new StringBuilder().append(adConfig.f).append(paramConfig.b)
                            .append(adConfig.g == null ? "" : adConfig.g).append(time);
                        params.append(timeBuilder.toString());
                        continue;
                    }

                    // 该参数不取参数表中的值
                    if (HexDecryptUtils.decrypt(new byte[]{}, 155).equals(paramConfig.a)) {
                        // This parameter's value is formatted from an empty string instead of a
                        // map lookup.
                        StringBuilder emptyValueBuilder = new StringBuilder().append(adConfig.f).append(paramConfig.b)
                            .append(adConfig.g == null ? "" : adConfig.g)
                            .append(com.tencent.ams.a.a.c.a_2.a("", paramConfig, adConfig));
                        params.append(emptyValueBuilder.toString());
                        continue;
                    }

                    // The value is looked up by the parameter's key. A missing key passes null to
                    // the formatter.
                    StringBuilder tempBuilder = new StringBuilder().append(adConfig.f).append(paramConfig.b)
                        .append(adConfig.g == null ? "" : adConfig.g)
                        .append(com.tencent.ams.a.a.c.a_2.a(paramsMap.get(paramConfig.a), paramConfig, adConfig));
                    params.append(tempBuilder.toString());
                }
            }
            
            ArrayList<String> extraList = new ArrayList<String>();
            StringBuilder extraBuilder = new StringBuilder(com.tencent.ams.a.a.c.a_2.a(params.toString(), extraList,
                    prefix, suffix));
            extraBuilder.append("");

            // 配置了尾部参数时, 根据已生成的url计算其值并追加
            if (adConfig.c != null && adConfig.c.b != null) {
                // The tail value is derived from everything built so far, so it must be appended
                // last.
                String processedUrl = com.tencent.ams.a.a.c.a_2.a(d, extraBuilder.toString());
                StringBuilder tailBuilder = new StringBuilder().append(adConfig.f).append(adConfig.c.b)
                    .append(adConfig.g != null ? adConfig.g : "")
                    .append(com.tencent.ams.a.a.c.a_2.a(processedUrl));
                extraBuilder.append(tailBuilder.toString());
            }

            com.tencent.ams.a.b.a_2.a(Base64DecryptUtils.decrypt(new byte[]{}, 242) + extraBuilder.toString());
            return extraBuilder.toString();
        }
        catch (Throwable e) {
            // Any Throwable is logged and reported with code 100182, and callers get the same null
            // as on other failures.
            com.tencent.ams.a.b.a_2.a(Base64DecryptUtils.decrypt(new byte[]{}, 41),
                    HexDecryptUtils.decrypt(new byte[]{}, 50), e);
            // 上报异常
            v.a(100182, null);
            return null;
        }
    }

    /**
     * 初始化, 配置数据在子线程中加载
     * @param context 上下文对象
     * @param adId 传给配置加载的参数
     */
    public void b(final Context context, final String adId) {
        // An unlocked check lets repeat calls return quickly. A null context is ignored without an
        // error.
        if (!a && context != null) {
            a(context, adId);
        }
    }
}
