package app.module.ad;

import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.module.base.core.module.app.CacheHelper;
import app.module.base.core.module.callback.AbstractApiRequest;

/**
 * <pre>
 *      desc   : 广告缓存
 * </pre>
 */
@ServiceImpl
public class AppHolder implements CacheHelper {

    @Override
    public void setup(Application application) {
    }

    @Override
    public void load(final AbstractApiRequest listener) {
        HttpResponse.instance().setCallback(new HttpResponse.Callback() {
            @Override
            public void onFinish() {
                sdk.core.common.common.base.AdManager.getInstance().finish(0);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

    @Override
    public void closeAd(Context context) {
        // 初始化core，开始执行项目广告
        HttpResponse.instance().init();
    }
}
