/*
 * Opens a deeplink inside a given package only after one of that package's signing certificates
 * hashes to the expected value. It returns true only when the activity start was issued.
 */
package adsdk.core.ads.internal.feature.click;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.TextUtils;

import adsdk.core.base.internal.common.utils.Request;

/**
 * Opens a deeplink in its app only when the installed app is signed as the ad's validation info says
 * (the hash of its signing certificate).
 */
public class DeeplinkValidator {
    public final Context context;

    public DeeplinkValidator(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public boolean openWithValidation(String validationInfo, String packageName, String deeplink) {
        // Any empty argument gives false before the package manager is asked.
        if (TextUtils.isEmpty(validationInfo) || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(deeplink)) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            boolean signed = false;
            for (Signature signature : info.signatures) {
                // Each certificate's char string is MD5-hashed to lower-case hex and compared
                // ignoring case, so an upper-case expected hash also matches. One matching
                // certificate among several is enough.
                signed |= validationInfo.equalsIgnoreCase(Request.encode(signature.toCharsString()));
            }
            if (!signed) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
            // Pinning the package keeps the link from resolving to any other app that handles the
            // same URI.
            intent.setPackage(packageName);
            // The context need not be an Activity, and starting an activity from a non-Activity
            // context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
