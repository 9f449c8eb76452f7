// Stand-in for the vendor "hy.dj" pay SDK's result callback interface.
package com.xiaomi.hy.dj;

public interface PayResultCallback {
    void onError(int errorCode, String errorMsg);

    void onSuccess(String orderId);
}
