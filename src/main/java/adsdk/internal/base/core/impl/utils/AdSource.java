package adsdk.internal.base.core.impl.utils;

import android.text.TextUtils;

/**
 * Whether an ad uses the new-style reward template (it names one).
 */
public final class AdSource {
    public static boolean getAdKey(String templateType) {
        return !TextUtils.isEmpty(templateType);
    }
}
