/*
 * Starts an activity from an ad link, built from a parsed intent URL or from an installed app's
 * launch intent. launch builds the intent, pins it to packageName when that app is installed, and
 * adds NEW_TASK. It then calls tryLaunch. When the intent names no package, tryLaunch first starts
 * a copy pinned by HttpResponse.setPreferredPackage and falls back to the unpinned intent if that
 * start fails.
 */
package sdk.ad.core.open.launch.deeplink;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.net.URISyntaxException;

import adsdk.core.shared.base.common.util.Logger3;
import adsdk.core.base.internal.common.utils.device.DeviceUtils;

public class AdEvent2 implements UnusedPlaceholder {

    @Override
    public boolean launch(Context context, String url, String packageName) {
        Intent intent = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                // Flags 0 parse the URL as an intent URI; the browsable category and the cleared
                // component and selector make resolution go only through browsable activity
                // filters and any package set later.
                intent = Intent.parseUri(url, 0);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            } catch (URISyntaxException use) {
                // On a parse failure the intent stays null, so only the package launch intent can
                // still be used.
                Logger3.logError(Base64DecryptUtils.decrypt(new byte[]{},
                        116),
                        Base64DecryptUtils.decrypt(new byte[]{}, 94), use);
            }
        }

        // If packageName is not empty, try firstly to direct it.
        if (!TextUtils.isEmpty(packageName) && DeviceUtils.isInstalled(context, packageName)) {
            // With no usable URL the app's own launch intent is used, which can be null; otherwise
            // the parsed intent is restricted to that package.
            if (intent == null) {
                intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            } else {
                intent.setPackage(packageName);
            }
        }
        if (intent != null) {
            // NEW_TASK is required when the context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return tryLaunch(context, intent);
        }
        return false;
    }

    public final boolean startIntent(Intent intent, Context context) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    public boolean tryLaunch(Context mContext, Intent intent) {
        if (null == mContext || null == intent) {
            Logger3.logWarning(HexDecryptUtils.decrypt(new byte[]{}, 231),
                    Base64DecryptUtils.decrypt(new byte[]{}, 200));
            return false;
        }
        boolean result = false;
        if (TextUtils.isEmpty(intent.getPackage())) {
            // A copy is pinned so that the original intent stays unpinned for the fallback start
            // below.
            Intent preferredIntent = new Intent(intent);
            HttpResponse.setPreferredPackage(preferredIntent, mContext);
            result = startIntent(preferredIntent, mContext);
        }
        if (!result) {
            result = startIntent(intent, mContext);
        }
        return result;
    }
}
