/*
 * Sends a real-name ID verification request for the account, uid, name and ID number held by
 * MiVerifyActivity, parses the reply and may pass the user's details to the anti-addiction module.
 * request.send() is called directly inside run, so the thread running this task waits for the
 * reply. The details reach MiAntiSDK only if the reply marks the user verified or carries error
 * code 407; in every other case run returns without calling MiAntiSDK.
 */
package com.xiaomi.gamecenter.sdk.ui;

import android.text.TextUtils;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.anti.MiAntiSDK;
import com.xiaomi.gamecenter.sdk.anti.bean.UserInfo;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.protocol.MessageRequestNewVerifyId;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.utils.ReporterUtils;
import com.xiaomi.gamecenter.sdk.verifyid.MessageVerifyId;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyIdTask implements Runnable {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final MiVerifyActivity verifyActivity;

   public VerifyIdTask(MiVerifyActivity verifyActivity) {
      this.verifyActivity = verifyActivity;
   }

   @Override
   public void run() {
      // Let an installed patch handle this call
      if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1046, new Class[0], Void.TYPE).a) {
         return;
      }

      MessageRequestNewVerifyId request = new MessageRequestNewVerifyId(
         this.verifyActivity,
         MiVerifyActivity.getVerifyAccount(this.verifyActivity),
         MiCommplatform.getInstance().getMiAppInfo().getAppId(),
         MiVerifyActivity.getVerifyUid(this.verifyActivity),
         MiVerifyActivity.getVerifyName(this.verifyActivity),
         MiVerifyActivity.getVerifyIdNumber(this.verifyActivity)
      );
      String strResult = request.send();
      boolean verified = false;
      String token = "";
      // -1: empty response, -2: malformed response, -3: no result parsed
      int errCode = -1;
      MessageVerifyId idMessage = null;
      if (TextUtils.isEmpty(strResult)) {
         errCode = -1;
      } else {
         try {
            JSONObject jsonObject = new JSONObject(strResult);
            MessageVerifyId msg = new MessageVerifyId(jsonObject);
            idMessage = msg;
            // The reply's own error code replaces the -1 default; a JSONException anywhere in this
            // block sets the code to -2 instead.
            errCode = msg.getErrorCode();
            verified = msg.isVerified();
            token = msg.getToken();
            Logger.e(HexDecryptUtils.decrypt(new byte[]{}, 80)
                    , String.valueOf(errCode));
         } catch (JSONException e) {
            e.printStackTrace();
            errCode = -2;
         }
      }

      // idMessage is null whenever the reply was empty or failed to parse, so -3 overwrites both
      // -1 and -2; an empty reply ends with errCode -3, never -1. Because -3 is not 407 and
      // verified stays false, such a run returns before calling MiAntiSDK.
      if (idMessage == null) {
         errCode = -3;
      }

      UserInfo userInfo = new UserInfo(
         String.valueOf(MiVerifyActivity.getVerifyUid(this.verifyActivity)),
         String.valueOf(MiVerifyActivity.getVerifyIdNumber(this.verifyActivity)),
         MiVerifyActivity.getVerifyName(this.verifyActivity)
      );
      // The token stays empty unless a reply was parsed.
      userInfo.setToken(token);
      // Only a verified result or code 407 is handed to the anti-addiction module
      if (verified) {
         ReporterUtils.getInstance().report(2027);
         userInfo.setVerified(true);
      } else {
         // For example, verified false with errCode 407 sets verified to false and carries on,
         // while verified false with errCode 0 returns here.
         if (errCode != 407) {
            return;
         }

         userInfo.setVerified(false);
      }

      // The package name is set after the user info, and only on the two paths that reach this
      // point.
      MiAntiSDK.setUserInfo(userInfo);
      MiAntiSDK.setPackageName(this.verifyActivity.getPackageName());
   }
}
