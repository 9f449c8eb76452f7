/*
 * Chooses a rule for launching another app based on the device manufacturer, and builds the Intent
 * that opens that app. loadLaunchRule parses a JSON array of rules from SDK storage, or from a
 * built-in Base64 default, and caches in launchRule the first rule that names Build.MANUFACTURER.
 * hasFlag and hasExactFlags load that rule lazily and compare the caller's flags with the rule's
 * flags. getLaunchIntent calls hasFlag first, then tries the rule's packages in order using its
 * URI format. When no rule matches, launchRule stays null and every later check parses the config
 * again.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.charset.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按设备厂商匹配启动规则，并据此构造拉起第三方应用的 Intent。
 */
public class AppLaunchHelper {
    public static final String TAG = Base64DecryptUtils.decrypt(new byte[]{}, 43);

    /**
     * Null until a matching rule is loaded; volatile so that a rule published by one thread is
     * seen by the others.
     */
    public static volatile LaunchRule launchRule;

    /**
     * 获取默认的标志位。
     *
     * @return the default flags
     */
    public static long getDefaultFlags() {
        // 15 sets the four low bits 1, 2, 4 and 8, so hasFlag with these flags is true for any
        // rule whose flags share one of them.
        return 15L;
    }

    /**
     * 仅当有 Activity 能处理该 Intent 时返回它，否则返回 null。
     */
    public static Intent resolveIntent(Context context, Intent intent) {
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null ? null : intent;
    }

    public static Intent getLaunchIntent(Context context, String value, long flags) {
        Intent result = null;
        // The hasFlag call also loads the rule, so launchRule is non-null past this point.
        if (TextUtils.isEmpty(value) || !hasFlag(flags)) {
            return result;
        } else {
            String[] packageNames = launchRule.packageNames;
            String uriFormat = launchRule.uriFormat;
            Object[] logArgs = new Object[]{packageNames, uriFormat};
            LogUtils.log(HexDecryptUtils.decrypt(new byte[]{}, 221),
                    HexDecryptUtils.decrypt(new byte[]{}, 61), logArgs);

            if (packageNames != null) {
                int count = packageNames.length;
                int index = 0;

                // 返回第一个可被解析的候选包名对应的 Intent
                while (true) {
                    if (index < count) {
                        String packageName = packageNames[index];
                        // Empty entries, such as the one left by splitting an empty packages
                        // string, are skipped; an empty format skips every entry, so the method
                        // returns null.
                        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(uriFormat)) {
                            ++index;
                            continue;
                        }

                        // The value is substituted into the format: a format with one %s and the
                        // value "abc" yields the format text with "abc" in its place.
                        String uriString = String.format(uriFormat, value);
                        Uri uri = Uri.parse(uriString);
                        String action = HexDecryptUtils.decrypt(new byte[]{},
                                142);
                        Intent intent = new Intent(action, uri);
                        intent.setPackage(packageName);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // An Intent that no Activity in that package can handle is dropped and the
                        // next package is tried; the method returns null if none resolves.
                        Intent resolved = resolveIntent(context, intent);
                        if (resolved != null) {
                            result = resolved;
                            break;
                        }
                        ++index;
                        continue;
                    }
                    break;
                }
            }

            return result;
        }
    }

    public static boolean hasFlag(long flags) {
        boolean matched = false;
        if (flags > 0L) {
            if (launchRule == null) {
                loadLaunchRule();
            }

            // Tests bitwise overlap: with rule flags 4, input 15 gives 15 & 4 = 4 and matches,
            // while input 8 gives 0 and does not. Zero or negative input never triggers a load and
            // never matches.
            if (launchRule != null && (flags & launchRule.flags) > 0L) {
                matched = true;
            }
        }

        return matched;
    }

    /**
     * 读取启动规则配置，选出与当前设备厂商匹配的第一条规则。
     */
    public static void loadLaunchRule() {
        // Config pushed to storage takes priority; the built-in default is decoded only when the
        // stored string is empty.
        String config = SdkContext.getInstance().getStorage().getString(HexDecryptUtils.decrypt(new byte[]{}, 208));
        if (TextUtils.isEmpty(config)) {
            // 没有下发配置时使用内置的默认配置
            byte[] decoded = Base64.decode(
                    HexDecryptUtils.decrypt(new byte[]{},
                            115), 0);
            if (decoded != null) {
                config = new String(decoded, Charsets.DEFAULT);
            }
        }

        try {
            JSONArray rules = new JSONArray(config);
            int count = rules.length();

            // Rules are scanned in array order, and the labelled break stops at the first rule
            // whose manufacturer list matches, so earlier rules win; entries that are not objects
            // are skipped.
            outer:
            for (int i = 0; i < count; ++i) {
                JSONObject object = rules.optJSONObject(i);
                if (object != null) {
                    LaunchRule rule = new LaunchRule();
                    rule.manufacturers = object.optString(Base64DecryptUtils.decrypt(new byte[]{},
                            36));
                    String packages = object.optString(Base64DecryptUtils.decrypt(new byte[]{}, 188));
                    if (packages != null) {
                        String packageSeparator = HexDecryptUtils.decrypt(new byte[]{}, 238);
                        // String.split treats the separator as a regular expression.
                        rule.packageNames = packages.split(packageSeparator);
                    }

                    // Falls back to a default format when the rule has none.
                    rule.uriFormat = object.optString(Base64DecryptUtils.decrypt(new byte[]{}, 219),
                            Base64DecryptUtils.decrypt(new byte[]{}, 25));
                    rule.flags = object.optLong(Base64DecryptUtils.decrypt(new byte[]{}, 149));
                    if (!TextUtils.isEmpty(rule.manufacturers)) {
                        String manufacturerSeparator = Base64DecryptUtils.decrypt(new byte[]{}, 107);
                        String[] manufacturers = rule.manufacturers.split(manufacturerSeparator);
                        if (manufacturers.length > 0) {
                            int manufacturerCount = manufacturers.length;

                            for (int j = 0; j < manufacturerCount; ++j) {
                                String manufacturer = manufacturers[j];
                                // The comparison ignores case, so the config may list
                                // manufacturers in any case.
                                if (!TextUtils.isEmpty(manufacturer) && manufacturer.equalsIgnoreCase(Build.MANUFACTURER)) {
                                    launchRule = rule;
                                    break outer;
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed config is only logged and leaves launchRule unset, so the next check
            // parses it again.
            LogUtils.log(TAG, e.getMessage());
            return;
        }

    }

    /**
     * Unlike hasFlag, this requires equality: rule flags 12 match an input of 12 only, not 4 or 8.
     */
    public static boolean hasExactFlags(long flags) {
        boolean matched = false;
        if (flags > 0L) {
            if (launchRule == null) {
                loadLaunchRule();
            }

            if (launchRule != null && launchRule.flags == flags) {
                matched = true;
            }
        }

        return matched;
    }

    /**
     * True only when the rule's flags are exactly 4; a rule with flags 12 returns false here and
     * in hasOnlyFlag8.
     */
    public static boolean hasOnlyFlag4() {
        return hasExactFlags(4L);
    }

    public static boolean hasOnlyFlag8() {
        return hasExactFlags(8L);
    }

    /**
     * One parsed config entry: manufacturers keeps the raw unsplit string, while packageNames is
     * already split.
     */
    public static class LaunchRule {
        public String manufacturers;
        public String[] packageNames;
        public String uriFormat;
        public long flags;

        public LaunchRule() {
        }
    }
}
