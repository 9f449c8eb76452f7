package adsdk.core.internal.common.support.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;

public class AdEvent2 {

    /**
     * activity 是否不可用
     *
     * @return activity 为空，或者正在结束，或者已销毁
     */
    public static boolean isActivityGone(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 1.优先 context instanceof Activity
     * <p>
     * 2.若不为 Activity,
     * 沿 parent view 逐级向上查找 Activity
     *
     * @param view 起始视图
     * @return 找到的 activity，找不到时为 null
     */
    public static Activity findActivity(View view) {
        while (true) {
            if (view == null) {
                return null;
            }
            Context context = view.getContext();
            if (context instanceof Activity) {
                return (Activity) context;
            }
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                view = (View) parent;
            } else {
                return null;
            }
        }
    }
}
