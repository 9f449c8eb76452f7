/*
 * Forwards app events to Umeng's MobclickAgent and payments to UMGameAgent. reportEvent chooses an
 * extra type from the event id and copies the caller's parameters, turning some values into
 * integers. It adds SdkConfig fields, converts the map with UnusedPlaceholder.buildParams and
 * sends it under either the plain event id or a composed name. The remaining overrides do nothing.
 */
package com.talmetec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.device.SdkConfig;

import java.util.HashMap;

import app.core.analytics.helper.UnusedPlaceholder;
import app.core.base.service.log.Logger2;
import app.analytics.report.AnalyticsBridge;

public class AnalyticsTracker extends AnalyticsBridge {
    private static final String placeholderKey = null;

    /**
     * Initializes UnusedPlaceholder with the context on every call and reports enabled
     * unconditionally.
     */
    @Override
    public boolean isEnabled(Context context) {
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{},64),Base64DecryptUtils.decrypt(new byte[]{},6));
        UnusedPlaceholder.initWithContext(context);
        return true;
    }

    @Override
    public void reportEvent(Context context, String eventId, HashMap<String, String> params) {
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{},23), Base64DecryptUtils.decrypt(new byte[]{},16) + eventId);
        HashMap<String, Object> localParams = new HashMap<>();
        // Stays empty unless eventId equals one of the six strings below, and the first match
        // wins. A null eventId throws at the first equals call.
        String extType = "";
        if (eventId.equals(HexDecryptUtils.decrypt(new byte[]{},92))) {
            extType = HexDecryptUtils.decrypt(new byte[]{},120);
        } else if (eventId.equals(HexDecryptUtils.decrypt(new byte[]{},148))) {
            extType = HexDecryptUtils.decrypt(new byte[]{},126);
        } else if (eventId.equals(Base64DecryptUtils.decrypt(new byte[]{},50))) {
            extType = HexDecryptUtils.decrypt(new byte[]{},254);
        } else if (eventId.equals(HexDecryptUtils.decrypt(new byte[]{},2))) {
            extType = Base64DecryptUtils.decrypt(new byte[]{},124);
        } else if (eventId.equals(HexDecryptUtils.decrypt(new byte[]{},198))) {
            extType = HexDecryptUtils.decrypt(new byte[]{},120);
        } else if (eventId.equals(HexDecryptUtils.decrypt(new byte[]{},233))) {
            extType = HexDecryptUtils.decrypt(new byte[]{},90);
        }

        // Copy the parameters, turning numeric values of matching keys into integers
        for (String key : params.keySet()) {
            // One key is left out of the copy. A null params map throws here.
            if (!HexDecryptUtils.decrypt(new byte[]{},31).equals(key)) {
                String value = params.get(key);
                // A matching value of "12" becomes Integer 12. Values like "1.5", "abc" or
                // "3000000000" throw, so they are stored as strings. Null or empty values skip
                // parsing.
                if (key.contains(HexDecryptUtils.decrypt(new byte[]{},231)) && !TextUtils.isEmpty(value)) {
                    try {
                        localParams.put(key, Integer.valueOf(value));
                    } catch (Exception e) {
                        localParams.put(key, value);
                    }
                } else {
                    localParams.put(key, value);
                }
            }
        }

        // These puts come after the copy, so they overwrite any caller entries with the same keys.
        localParams.put(HexDecryptUtils.decrypt(new byte[]{},10), SdkConfig.getAppKey());
        localParams.put(HexDecryptUtils.decrypt(new byte[]{},146), SdkConfig.getAppInfo());
        localParams.put(HexDecryptUtils.decrypt(new byte[]{},183), SdkConfig.getCodeString());

        // TextUtils.isEmpty covers null, so the stored ad id and account are added only when they
        // hold text.
        if (!TextUtils.isEmpty((SdkConfig.getStoredAdId()))){
            localParams.put(Base64DecryptUtils.decrypt(new byte[]{},213),SdkConfig.getStoredAdId());
        }

        if (!TextUtils.isEmpty((SdkConfig.getStoredAccount()))){
            localParams.put(Base64DecryptUtils.decrypt(new byte[]{},125),SdkConfig.getStoredAccount());
        }

        Logger2.d(HexDecryptUtils.decrypt(new byte[]{},102), HexDecryptUtils.decrypt(new byte[]{},254) + eventId + Base64DecryptUtils.decrypt(new byte[]{},31) + extType + HexDecryptUtils.decrypt(new byte[]{},81) + localParams.toString());
        HashMap umMap = UnusedPlaceholder.buildParams(localParams);

        // With an extra type set, the event goes out under a composed name instead of the plain
        // eventId.
        if (extType.length() > 0){
            // These three event ids get an extra event first, named from a parameter value and
            // extType, so they produce two events.
            if (eventId.equals(Base64DecryptUtils.decrypt(new byte[]{},34)) || eventId.equals(Base64DecryptUtils.decrypt(new byte[]{},126)) || eventId.equals(HexDecryptUtils.decrypt(new byte[]{},222))){
                MobclickAgent.onEventObject(context, HexDecryptUtils.decrypt(new byte[]{},23) + params.get(Base64DecryptUtils.decrypt(new byte[]{},31)) + Base64DecryptUtils.decrypt(new byte[]{},154) + extType,umMap);
            }

            // A missing parameter yields null, which string concatenation below renders as "null".
            String sobExt = params.get(Base64DecryptUtils.decrypt(new byte[]{},90));
            if (extType.contains(Base64DecryptUtils.decrypt(new byte[]{},90))){
                sobExt = Base64DecryptUtils.decrypt(new byte[]{},3);
            }

            MobclickAgent.onEventObject(context, HexDecryptUtils.decrypt(new byte[]{},92) + params.get(HexDecryptUtils.decrypt(new byte[]{},77)) + Base64DecryptUtils.decrypt(new byte[]{},25) + sobExt + HexDecryptUtils.decrypt(new byte[]{},138) + extType,umMap);
            // Returning here keeps the plain eventId from also being sent.
            return;
        }
        MobclickAgent.onEventObject(context, eventId, umMap);
    }

    @Override
    public void reportMetrics(double money, String item, int number, double price, int source) {
        // Passed through unchanged to UMGameAgent.pay.
        UMGameAgent.pay(money, item, number, price, source);
    }

    @Override
    public void reportPayment(double money, double coin, int source) {
        UMGameAgent.pay(money, coin, source);
    }

    /**
     * Label events are dropped. Without a super call, the base class body never runs for this or
     * the empty overrides below.
     */
    @Override
    public void reportEventLabel(Context context, String eventId, String label) {

    }

    @Override
    public void init(Context context, String value) {

    }

    @Override
    public void onActivityCreated(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
