/*
 * Checks and fills string templates. The two fill methods follow the same flow. Each substitutes
 * str2 into str through StringReplaceUtils.replace only when their combined length fits a config
 * limit, which defaults to 2000. Each method uses its own config key, pattern, log tag and report
 * id.
 */
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.report.ReportSender;

public class StringUtil {
    public static boolean isValidInput(String str) {
        return StringReplaceUtils.contains(str, Base64DecryptUtils.decrypt(new byte[0], 119), Base64DecryptUtils.decrypt(new byte[0], 189));
    }

    // Input whose combined length exceeds the configured limit is returned unchanged and reported.
    public static String appendWithinLimit(String str, String str2) {
        // A null or empty value on either side returns str as it is, with no logging or report.
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
        } else {
            // Example with the default limit: a 1500-char template plus a 600-char value is 2100,
            // which exceeds 2000, so report 100022 is sent and the template comes back unfilled.
            if (str.length() + str2.length() <= SdkContext.getInstance().getConfig().getInt(HexDecryptUtils.decrypt(new byte[0], 240), 2000)) {
                str = StringReplaceUtils.replace(str, Base64DecryptUtils.decrypt(new byte[0], 191), str2);
            } else {
                LogUtils.logWithTag(Base64DecryptUtils.decrypt(new byte[0], 63), HexDecryptUtils.decrypt(new byte[0], 169), new Object[]{str, str2});
                ReportSender.report(100022, null);
            }
        }
        return str;
    }

    /**
     * Same flow as appendWithinLimit, but it reports 100162 when the combined length exceeds the
     * limit.
     */
    public static String appendWithinLimitAlt(String str, String str2) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
        } else {
            if (str.length() + str2.length() <= SdkContext.getInstance().getConfig().getInt(Base64DecryptUtils.decrypt(new byte[0], 15), 2000)) {
                str = StringReplaceUtils.replace(str, HexDecryptUtils.decrypt(new byte[0], 227), str2);
            } else {
                LogUtils.logWithTag(Base64DecryptUtils.decrypt(new byte[0], 215), Base64DecryptUtils.decrypt(new byte[0], 151), new Object[]{str, str2});
                ReportSender.report(100162, null);
            }
        }
        return str;
    }
}
