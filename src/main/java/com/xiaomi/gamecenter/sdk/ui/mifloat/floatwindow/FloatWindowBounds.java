/*
 * Holds a window area's width, height, left and top. The relayout and show tasks read width and
 * height through the manager's bounds field.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class FloatWindowBounds {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fields are public and mutable with no checks, so readers see whatever was last written;
     * all four start at 0.
     */
    public int width;
    public int height;
    public int left;
    public int top;

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1200, new Class[0], String.class);
        if (proxy.a) {
            return (String) proxy.b;
        }
        // Unless the proxy result handles the call, this builds text listing width, height, left
        // and top in that order, closed by a brace.
        return HexDecryptUtils.decrypt(new byte[]{}, 58) + this.width + Base64DecryptUtils.decrypt(new byte[]{}, 125) + this.height + Base64DecryptUtils.decrypt(new byte[]{}, 72) + this.left + HexDecryptUtils.decrypt(new byte[]{}, 245) + this.top + "}";
    }
}
