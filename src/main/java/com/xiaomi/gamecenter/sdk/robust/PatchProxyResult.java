// The hot-fix patch result, in both of its field forms (isSupported/result and the obfuscated a/b).
package com.xiaomi.gamecenter.sdk.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
    public boolean a;
    public Object b;
}
