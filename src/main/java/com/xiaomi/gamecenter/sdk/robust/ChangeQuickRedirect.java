// The hot-fix patch hook type. No patch is ever loaded here, so every changeQuickRedirect field stays null.
package com.xiaomi.gamecenter.sdk.robust;

public interface ChangeQuickRedirect {
}
