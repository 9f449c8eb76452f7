package adapp.ads.core.common.module.utils;

import android.view.View;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;

/**
 * The click area of a banner view: the area type that the view finder set as its tag.
 */
public final class ClickAreaUtils {
    public static ClickAreaType getClickAreaType(View view) {
        Object tag = view == null ? null : view.getTag();
        return tag instanceof ClickAreaType ? (ClickAreaType) tag : null;
    }
}
