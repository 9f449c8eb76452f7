// Stand-in for the social SDK's agent base (WeChat, QQ... agents extend it): an agent that is ready
// at once, signs nobody in and shares nothing; each request is answered with an empty result.
package com.in.w;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;

import sdk.agent.callback.AgentCallback;
import sdk.agent.callback.AgentResult;

public abstract class SocialAgent {

    protected boolean inited;

    // The agent's type (1 WeChat, 2 QQ...).
    public abstract int adInfo();

    public void init(Context context, Runnable ready) {
        inited = true;
        ready.run();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { }
    public void onConfigurationChanged(Activity activity, Configuration newConfig) { }
    public void onCreate(Activity activity) { }
    public void onDestroy(Activity activity) { }
    public void onNewIntent(Activity activity, Intent intent) { }
    public void onPause(Activity activity) { }
    public void onRestart(Activity activity) { }
    public void onResume(Activity activity) { }
    public void onSaveInstanceState(Activity activity, Bundle outState) { }
    public void onStop(Activity activity) { }
    public void onStart(Activity activity) { }

    public void login(AgentCallback callback) {
        callback.closeAd(new AgentResult(""));
    }

    public void loginWithType(int type, AgentCallback callback) {
        login(callback);
    }

    public void logout() { }

    public void share(HashMap<String, String> data, AgentCallback callback) {
        callback.closeAd(new AgentResult(""));
    }

    public void invite(HashMap<String, String> data, AgentCallback callback) {
        callback.closeAd(new AgentResult(""));
    }

    public void askPeople(int type, String[] ids, String name, String uid, AgentCallback callback) {
        callback.closeAd(new AgentResult(""));
    }

    public void updateUserInfo(AgentCallback callback) {
        callback.closeAd(new AgentResult(""));
    }

    public void updateUserInfoWithType(AgentCallback callback, int type) {
        updateUserInfo(callback);
    }

    public void openWxCustomer(String specialData, String utoken, AgentCallback callback) {
        callback.closeAd(new AgentResult(""));
    }

    public Boolean isInviteEnabled() { return false; }
    public boolean isInited() { return inited; }
    public boolean isLogined() { return false; }
    public boolean isSupportSocial() { return false; }
    public void launchMiniProgram(String originalId, String path) { }
    public void openApplication() { }
    public void setUserInfo(HashMap<String, String> userInfo) { }
    public AgentResult getLoginInfo() { return null; }
    public AgentResult getUserInfo() { return null; }
}
