package app.module.ad;

import android.content.Context;

/**
 * <pre>
 *      desc   : 广告模板类
 * </pre>
 */
public abstract class UnusedPlaceholder {

    /**
     * 校验该广告是否可用
     *
     * @param context 应用上下文
     * @return true 时加入广告列表
     */
    public abstract boolean closeAd(Context context);
}
