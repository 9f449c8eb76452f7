/*
 * Builds one ACTION_VIEW intent from the uri string and starts it from the given activity. When a
 * package name is given, the intent is limited to that package.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.xiaomi.gamecenter.sdk.log.Logger;

// Opens a link, in the given app when one is named.
public class IntentUtils {

    public static void startActivity(Activity activity, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // A null or empty package name leaves the intent open to any app that can handle it.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e(Logger.DEF_TAG, "no activity for " + uri);
        }
    }
}
