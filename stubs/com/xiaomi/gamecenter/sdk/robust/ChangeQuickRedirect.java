// Stand-in for the hot-fix framework's patch hook type (relocated into this package by the build).
// No patch is ever loaded here, so every changeQuickRedirect field stays null.
package com.xiaomi.gamecenter.sdk.robust;

public interface ChangeQuickRedirect {
}
