// The hot-fix dispatcher (both call forms). No patch is loaded here:
// every call answers "not supported", so each method runs its own body.
package com.xiaomi.gamecenter.sdk.robust;

public class PatchProxy {
    private static c_2 dataProvider;

    /** Where the framework would read its patch settings from; kept, no patch is fetched. */
    public static void setDataProvider(c_2 provider) {
        dataProvider = provider;
    }

    public static PatchProxyResult proxy(Object[] args, Object receiver, ChangeQuickRedirect redirect,
                                         boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        return new PatchProxyResult();
    }

    public static PatchProxyResult a(Object[] args, Object receiver, ChangeQuickRedirect redirect,
                                     boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        return proxy(args, receiver, redirect, isStatic, methodNumber, paramTypes, returnType);
    }
}
