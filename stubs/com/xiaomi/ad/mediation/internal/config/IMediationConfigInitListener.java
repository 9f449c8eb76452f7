package com.xiaomi.ad.mediation.internal.config;

// Stand-in for the vendor mediation SDK: the answer to an SDK start.
public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int errCode);
}
