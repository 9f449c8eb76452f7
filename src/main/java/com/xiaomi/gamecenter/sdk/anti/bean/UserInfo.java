/*
 * The identity fields are fixed in the constructor, while the token and the verified flag change
 * later; verified starts false until setVerified is called.
 */
package com.xiaomi.gamecenter.sdk.anti.bean;

// A player as the anti-addiction module knows them.
public class UserInfo {
    private final String uid;
    private final String idNo;
    private final String name;
    private String token;
    private boolean verified;

    public UserInfo(String uid, String idNo, String name) {
        this.uid = uid;
        this.idNo = idNo;
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
