/*
 * Chooses which installed app should handle an implicit intent and pins the intent to it.
 * setPreferredPackage ignores intents without a scheme and asks resolveTarget for a match. When
 * several activities match, resolveTarget tries a specific preferred package first. Next it takes
 * the first activity whose filter host equals the URI host, then a fallback package, then the
 * first activity by display name.
 */
package sdk.ad.core.open.launch.deeplink;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class HttpResponse {

    /**
     * True only if the intent has data, the filter accepts its authority, and one authority entry
     * has exactly the same host; the filter is present because of GET_RESOLVED_FILTER.
     */
    public static boolean matchesDataHost(Intent intent, ResolveInfo resolveInfo) {
        Uri data = intent.getData();
        if (data == null) return false;

        if (resolveInfo.filter.hasDataAuthority(data)) {
            Iterator<IntentFilter.AuthorityEntry> hosts = resolveInfo.filter.authoritiesIterator();
            if (hosts == null) {
                return false;
            }
            while (hosts.hasNext()) {
                if (TextUtils.equals(hosts.next().getHost(), data.getHost())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static ResolveInfo resolveTarget(Intent intent, Context ctx) {
        PackageManager packageManager = ctx.getPackageManager();

        // GET_RESOLVED_FILTER fills each ResolveInfo.filter, which matchesDataHost reads.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);

        if (list == null) {
            return null;
        }

        // 单一默认设置
        if (list.size() == 1) {
            return list.get(0);
        }

        if (list.size() > 1) {
            // Sorting by display label, in place, makes every "first" choice below deterministic;
            // for labels "B" and "A", "A" comes first.
            Collections.sort(list, new ResolveInfo.DisplayNameComparator(packageManager));
            ResolveInfo fallbackResolveInfo = null;
            ResolveInfo preferredResolveInfo = null;
            // If one package shows up more than once, the last one in sorted order is kept.
            for (ResolveInfo info : list) {
                if (TextUtils.equals(info.activityInfo.packageName, Base64DecryptUtils.decrypt(
                        new byte[]{}, 197))) {
                    fallbackResolveInfo = info;
                } else if (TextUtils.equals(info.activityInfo.packageName, HexDecryptUtils.decrypt(
                        new byte[]{}, 55))) {
                    preferredResolveInfo = info;
                }
            }

            //第一优先级
            if (preferredResolveInfo != null) {
                return preferredResolveInfo;
            }

            //第二优先级
            for (ResolveInfo info : list) {
                if (matchesDataHost(intent, info)) {
                    return info;
                }
            }

            //第三优先级
            if (fallbackResolveInfo != null) {
                return fallbackResolveInfo;
            }
            //第四优先级
            return list.get(0);
        }
        // An empty result list yields null, leaving the intent unpinned.
        return null;
    }

    public static void setPreferredPackage(Intent intent, Context ctx) {
        if (intent == null || intent.getScheme() == null) {
            return;
        }
        ResolveInfo resolvedActivity = resolveTarget(intent, ctx);
        if (resolvedActivity == null) {
            return;
        }
        // Modifies the passed intent in place, which is why tryLaunch passes a copy.
        intent.setPackage(resolvedActivity.activityInfo.packageName);
    }
}
