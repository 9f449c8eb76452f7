package app.module.ad;

import com.android.lib.string.decrypt.HexDecryptUtils;

import java.util.ArrayList;
import java.util.List;

import app.module.base.base.core.ApplicationProvider;
import app.module.base.core.singleton.SingletonManager;
import app.module.base.core.util.AdManager;
import app.module.base.core.util.Logger2;

/**
 * <pre>
 *      desc   : 广告核心
 * </pre>
 */
public class HttpResponse extends SingletonManager {

    /**
     * 广告类名列表
     */
    public static final List<String> cacheManager = new ArrayList<>();

    /**
     * 广告列表
     */
    public final List<UnusedPlaceholder> adResults = new ArrayList<>();

    /**
     * 是否已初始化
     */
    public boolean enabled = false;
    /**
     * 当前缓存的广告回调
     */
    public Callback adInfo = null;

    static {
        HexDecryptUtils.decrypt(new byte[]{}, 90);
    }

    /** 获取单例 */
    public static HttpResponse instance() {
        return (HttpResponse) getInstance(HttpResponse.class);
    }

    /**
     * 把所有广告装载进来
     */
    public final void loadAll() {
        for (String className : cacheManager) {
            loadClass(className);
        }
    }

    /**
     * 使用反射校验广告类名，装载进去
     *
     * @param className 类名
     * @return true 成功
     */
    public final boolean loadClass(String className) {
        if (className == null) return false;
        try {
            Class<?> desIAdClass = UnusedPlaceholder.class;
            Class<?> srcClass = Class.forName(className);
            if (desIAdClass.isAssignableFrom(srcClass)) {
                UnusedPlaceholder movieResponse = (UnusedPlaceholder) srcClass.newInstance();
                // 校验项目广告
                if (movieResponse.closeAd(ApplicationProvider.instance().getApplication())) {
                    adResults.add(movieResponse);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 获取失败
        return false;
    }

    /**
     * 初始化
     */
    public void init() {
        if (enabled) return;
        enabled = true;
        // 初始化全部项目广告
        loadAll();
        if (cacheManager.size() > 0) {
            // 存在项目广告时延迟回调
            closeAd();
        } else {
            // 请求广告
            requestAd(1);
        }
    }

    /**
     * 设置回调
     *
     * @param callback 回调
     */
    public void setCallback(Callback callback) {
        this.adInfo = callback;
    }

    /**
     * 根据情况回调
     *
     * @param strategy 策略
     */
    public void requestAd(int strategy) {
        String msg = HexDecryptUtils.decrypt(new byte[]{}, 170) + strategy;
        Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 32), msg);
        if (adInfo != null) {
            if (strategy == 2) {
                // 策略 2 为延迟超时回调，额外输出日志
                Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 101),
                        HexDecryptUtils.decrypt(new byte[]{}, 82));
            }
            AdManager.post(new Runnable() {
                @Override
                public void run() {
                    if (adInfo != null) {
                        adInfo.onFinish();
                        adInfo = null;
                    }
                }
            });
        }
    }

    /**
     * 延迟执行回调
     */
    public void closeAd() {
        AdManager.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestAd(2);
            }
        }, 5000L);
    }

    /**
     * 标记接口
     */
    public interface Marker {
    }

    /**
     * <pre>
     *      desc   : 广告回调
     * </pre>
     */
    public interface Callback {

        /**
         * 广告信息收集完毕
         */
        void onFinish();
    }
}
