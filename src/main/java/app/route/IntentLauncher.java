/*
 * Starts activities for links and intents, and reports failures through Logger2 instead of
 * throwing them. openPage is the URL entry point. It requires AppGlobals.appContext, then routes
 * the URL by prefix: to the built-in WebView activity, to one fixed package, or through
 * Intent.parseUri into launchIntent. launchIntent picks a single target package when the intent
 * names none, starts that copy, and falls back to the untouched intent if the start fails.
 * isTrustedUrl is a separate check on the scheme and the host suffix.
 */
package app.route;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.landingpage.sdk.activity.WebViewActivity;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 启动外部或内部跳转。
 *
 * 1. 解析并拉起目标页面。
 * 2. 失败时交给统一日志做收口。
 */
public class IntentLauncher {

    /**
     * Returns true once an activity start succeeds. getAppContext throws rather than returning
     * null when the context is unset, and that exception is not caught here.
     */
    public static boolean launchIntent(Intent intent) {
        Context context = AppGlobals.getAppContext();
        // 参数校验
        if (context == null || intent == null) {
            Logger2.logMessage(Base64DecryptUtils.decrypt(new byte[]{}, 67), HexDecryptUtils.decrypt(new byte[]{}, 252));
            return false;
        }

        // A null or empty package means there is no explicit target, so one is chosen below. When
        // a package is already set, resolve stays false and only the original intent is started
        // further down.
        boolean resolve = TextUtils.isEmpty(intent.getPackage());

        if (resolve) {
            // Works on a copy, so the caller's intent stays unmodified for the fallback start.
            Intent resolveIntent = new Intent(intent);
            // Only intents with a scheme go through package selection. A copy without a scheme is
            // started without a package.
            if (resolveIntent.getScheme() != null) {
                PackageManager pm = context.getPackageManager();
                // GET_RESOLVED_FILTER fills ResolveInfo.filter, which the host matching below
                // reads.
                List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(resolveIntent, PackageManager.GET_RESOLVED_FILTER);
                ResolveInfo resolveInfo = null;

                if (resolveInfoList != null) {
                    if (resolveInfoList.size() == 1) {
                        resolveInfo = resolveInfoList.get(0);
                    } else if (resolveInfoList.size() > 1) {
                        // Sorting by display name fixes which candidate get(0) returns, whatever
                        // order the query produced.
                        Collections.sort(resolveInfoList, new ResolveInfo.DisplayNameComparator(pm));
                        ResolveInfo defaultResolve = null;
                        ResolveInfo preferredResolve = null;

                        // Every candidate is scanned. If a package appears more than once, the
                        // last entry wins for each of the two named packages.
                        for (ResolveInfo info : resolveInfoList) {
                            if (TextUtils.equals(info.activityInfo.packageName, Base64DecryptUtils.decrypt(new byte[]{}, 22))) {
                                defaultResolve = info;
                            } else if (TextUtils.equals(info.activityInfo.packageName, Base64DecryptUtils.decrypt(new byte[]{}, 7))) {
                                preferredResolve = info;
                            }
                        }
                        // The choice order is: the second named package, then the first candidate
                        // whose filter lists the link's exact host, then the first named package,
                        // then the alphabetically first candidate.
                        if (preferredResolve != null) {
                            resolveInfo = preferredResolve;
                        } else {
                            // 优先选择声明了与链接相同 host 的应用
                            for (ResolveInfo info : resolveInfoList) {
                                // hasDataAuthority only tells whether some authority matches. The
                                // loop then also requires an entry whose getHost text equals the
                                // link host, for example host a.b matching an entry a.b.
                                if (resolveIntent.getData() != null && info.filter.hasDataAuthority(resolveIntent.getData())) {
                                    Iterator<IntentFilter.AuthorityEntry> iterator = info.filter.authoritiesIterator();
                                    boolean flag = false;
                                    while (iterator != null && iterator.hasNext()) {
                                        IntentFilter.AuthorityEntry next = iterator.next();
                                        if (TextUtils.equals(next.getHost(), resolveIntent.getData().getHost())) {
                                            flag = true;
                                            break;
                                        }
                                    }
                                    if (flag) {
                                        resolveInfo = info;
                                        break;
                                    }
                                }

                            }
                            
                            if (resolveInfo == null) {
                                resolveInfo = defaultResolve != null ? defaultResolve : resolveInfoList.get(0);
                            }
                        }
                    }
                }

                // When the query returns nothing, resolveInfo stays null and the copy is started
                // without a package, so the system picks the handler.
                if (resolveInfo != null) {
                    resolveIntent.setPackage(resolveInfo.activityInfo.packageName);
                }
            }

            // Success sets resolve to true, which skips the fallback. An exception sets it to
            // false, so the original intent is tried next.
            try {
                context.startActivity(resolveIntent);
                resolve = true;
            } catch (Exception e) {
                resolve = false;
                Logger2.logError(Base64DecryptUtils.decrypt(new byte[]{}, 132), Base64DecryptUtils.decrypt(new byte[]{}, 16), e);
            }
        }

        // Reached when the caller had already set a package, or when starting the resolved copy
        // threw.
        if (!resolve) {
            try {
                context.startActivity(intent);
                resolve = true;
            } catch (Exception e) {
                resolve = false;
                Logger2.logError(Base64DecryptUtils.decrypt(new byte[]{}, 136), Base64DecryptUtils.decrypt(new byte[]{}, 217), e);
            }
        }

        return resolve;
    }
    
    /**
     * 判断链接的协议与域名后缀是否在预期范围内。
     */
    public static boolean isTrustedUrl(String url) {
        // Returns true only when the scheme equals one expected value and the non-empty host ends
        // with one of three suffixes. Parse errors are logged and give false.
        try {
            Uri uri = Uri.parse(url);
            if (TextUtils.equals(uri.getScheme(), Base64DecryptUtils.decrypt(new byte[]{}, 56))) {
                String host = uri.getHost();
                if (!TextUtils.isEmpty(host)) {
                    return host.endsWith(Base64DecryptUtils.decrypt(new byte[]{}, 76))
                            || host.endsWith(HexDecryptUtils.decrypt(new byte[]{}, 74))
                            || host.endsWith(HexDecryptUtils.decrypt(new byte[]{}, 121));
                }
            }
        } catch (Exception e) {
            Logger2.logError(Base64DecryptUtils.decrypt(new byte[]{}, 158), Base64DecryptUtils.decrypt(new byte[]{}, 227), e);
        }
        return false;
    }

    /**
     * Returns false when the context is unset or the URL is empty. Otherwise it returns the result
     * of the chosen route, and any unexpected exception is logged and gives false. needLogin and
     * pageType only reach the WebView route and the debug log.
     */
    public static boolean openPage(String url, boolean needLogin, int pageType) {
        if (AppGlobals.appContext == null) {
            Logger2.logMessage(Base64DecryptUtils.decrypt(new byte[]{}, 144), HexDecryptUtils.decrypt(new byte[]{}, 175));
            return false;
        }
        if (/*url为空*/TextUtils.isEmpty(url)) {
            Logger2.logMessage(HexDecryptUtils.decrypt(new byte[]{}, 187), Base64DecryptUtils.decrypt(new byte[]{}, 74));
            return false;
        }
        boolean flag = true;
        try {

            // Printed only when logLevel is 3 or higher. The values are joined in order, with
            // nulls skipped.
            Logger2.logDebugValues(Base64DecryptUtils.decrypt(new byte[]{}, 171), Base64DecryptUtils.decrypt(new byte[]{}, 205), url, Base64DecryptUtils.decrypt(new byte[]{}, 186), needLogin + Base64DecryptUtils.decrypt(new byte[]{}, 101) + pageType);

            boolean resultFlag = false;

            // 符合前缀的链接交给内置 WebView 打开
            if (TextUtils.isEmpty(url) || !(url.startsWith(HexDecryptUtils.decrypt(new byte[]{}, 140)) || url.startsWith(HexDecryptUtils.decrypt(new byte[]{}, 98)))) {
                resultFlag = false;
            } else {
                resultFlag = true;
            }


            if (resultFlag) {
                Logger2.logDebug(HexDecryptUtils.decrypt(new byte[]{}, 118), Base64DecryptUtils.decrypt(new byte[]{}, 140));
                try {
                    Context context = AppGlobals.getAppContext();
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required because the start uses the application
                    // context, not an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString(Base64DecryptUtils.decrypt(new byte[]{}, 64), url);
                    bundle.putBoolean(Base64DecryptUtils.decrypt(new byte[]{}, 200), needLogin);
                    bundle.putInt(HexDecryptUtils.decrypt(new byte[]{}, 112), pageType);
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                } catch (Exception e) {
                    flag = false;
                    Logger2.logError(HexDecryptUtils.decrypt(new byte[]{}, 105), Base64DecryptUtils.decrypt(new byte[]{}, 172), e);
                }
                // flag is still true unless startActivity threw.
                return flag;
            } else if (isDirectLaunchLink(url)) {
                Logger2.logDebug(Base64DecryptUtils.decrypt(new byte[]{}, 22), Base64DecryptUtils.decrypt(new byte[]{}, 228));
                Context context = AppGlobals.getAppContext();
                if (!TextUtils.isEmpty(url) && isDirectLaunchLink(url)) {
                    try {
                        // 直接交给固定包名的应用打开
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(url));
                        // Pins the start to one package. If that package is absent or cannot
                        // handle the data, startActivity throws and this branch returns false.
                        intent.setPackage(Base64DecryptUtils.decrypt(new byte[]{}, 56));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Together with NEW_TASK, these flags open the page in its own task, kept
                        // out of the recents list.
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        context.startActivity(intent);
                        return flag;
                    } catch (Exception e) {
                        Logger2.logError(HexDecryptUtils.decrypt(new byte[]{}, 76), Base64DecryptUtils.decrypt(new byte[]{}, 46), e);
                    }
                }
                return false;
            } else {
                Logger2.logDebug(Base64DecryptUtils.decrypt(new byte[]{}, 199), HexDecryptUtils.decrypt(new byte[]{}, 10));
                boolean startActivity = false;
                Intent intent = null;
                try {
                    // parseUri with flags 0 turns an intent: URI into the intent it encodes, or
                    // any other URI into a VIEW intent carrying that data. A parse failure leaves
                    // intent null and the method returns false.
                    intent = !TextUtils.isEmpty(url) ? Intent.parseUri(url, 0) : null;
                } catch (Exception e) {
                    Logger2.logError(HexDecryptUtils.decrypt(new byte[]{}, 111), HexDecryptUtils.decrypt(new byte[]{}, 189), e);
                }

                if (intent != null) {
                    // Restricts targets to browsable activities. Clearing the component and
                    // selector drops any explicit target carried in the URI, so resolution goes
                    // through intent filters.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // Clears the four URI-permission grant flags, so a parsed link cannot pass
                    // access grants to whatever handles it.
                    intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // launchIntent may choose a package when the URI did not set one.
                    startActivity = launchIntent(intent);
                }
                return startActivity;
            }
        } catch (Exception e) {
            Logger2.logError(HexDecryptUtils.decrypt(new byte[]{}, 61), Base64DecryptUtils.decrypt(new byte[]{}, 23), e);
            return false;
        }
    }

    /**
     * str must not be null, or startsWith throws NullPointerException. openPage calls this only
     * after its empty check.
     */
    public static boolean isDirectLaunchLink(String str) {
        return str.startsWith(HexDecryptUtils.decrypt(new byte[]{}, 114)) || str.startsWith(HexDecryptUtils.decrypt(new byte[]{}, 30));
    }
}
