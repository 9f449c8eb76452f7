/*
 * Sends win, loss and click notices for bidding ads to URLs carried by the ad item or built from
 * templates. A bid price becomes a decimal string, is encrypted and encoded by
 * RequestInfoBuilder.encryptAndEncode, and is substituted into the URL before
 * UrlHandler.sendGetRequest fires it. reportBiddingResult and reportBiddingClick share the static
 * reportedKeys set, so when isBiddingEnabled is true, a request and bidding pair already handled
 * by either method is skipped by both. pendingValues is a separate cache, filled by
 * cacheEncodedValue and drained by removeCached.
 */
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.model.AdItem;
import com.qq.e.comm.plugin.report.AdReportContext;
import com.qq.e.comm.plugin.report.ReportSender;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BiddingNotifier {

   
    public static final String logTag = HexDecryptUtils.decrypt(new byte[]{}, 250);
    /**
     * Both report methods add to this set whatever the config flag says, but it is only checked
     * when isBiddingEnabled is true; it is a plain HashSet with no locking.
     */
    public static final Set<String> reportedKeys = new HashSet<String>();
    public static final Map<String, String> pendingValues = new HashMap<String, String>();

    public static boolean isBiddingEnabled() {
        // Only a config value of exactly 1 turns on the duplicate check; a missing entry reads as
        // 0.
        return SdkContext.getInstance().getConfig().getInt(Base64DecryptUtils.decrypt(new byte[]{}, 165), 0) == 1;
    }

    public static void reportWithValue(String token, int bidValue) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        try {
            String encodedValue = encodeValue(bidValue);
            Logger2.logDebug(logTag, HexDecryptUtils.decrypt(new byte[]{}, 156), bidValue, encodedValue);
            // Every occurrence of the placeholder is replaced by the encoded bid; if encryption
            // throws, the catch only logs and no request is sent.
            UrlHandler.sendGetRequest(token.replace(Base64DecryptUtils.decrypt(new byte[]{}, 181), encodedValue), true);
        } catch (CipherUtils.CryptoException e) {
            Logger2.logDebug(logTag, HexDecryptUtils.decrypt(new byte[]{}, 1) + e.getMessage(), e);
        }
    }

    public static void reportWithReplacements(String token, String fieldName, int bidValue) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        try {
            String encodedValue = encodeValue(bidValue);
            Logger2.logDebug(logTag, HexDecryptUtils.decrypt(new byte[]{}, 101), bidValue, encodedValue, fieldName);
            // Three replacements run in order: the encoded bid, then fieldName, then a fixed
            // substitution; reportBiddingResult passes the encrypted price as fieldName.
            UrlHandler.sendGetRequest(token.replace(HexDecryptUtils.decrypt(new byte[]{}, 223), encodedValue)
                    .replace(HexDecryptUtils.decrypt(new byte[]{}, 175), fieldName)
                    .replace(Base64DecryptUtils.decrypt(new byte[]{}, 213), Base64DecryptUtils.decrypt(new byte[]{}, 175)), true);
        } catch (CipherUtils.CryptoException e) {
            Logger2.logDebug(logTag, HexDecryptUtils.decrypt(new byte[]{}, 240) + e.getMessage(), e);
        }
    }

    public static void cacheEncodedValue(String key, int bidValue) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            String encodedValue = encodeValue(bidValue);
            Logger2.logDebug(logTag, Base64DecryptUtils.decrypt(new byte[]{}, 55), encodedValue);
            // A repeated key replaces the earlier value, and nothing is stored when encoding
            // fails.
            pendingValues.put(key, encodedValue);
        } catch (CipherUtils.CryptoException e) {
            Logger2.logDebug(logTag, HexDecryptUtils.decrypt(new byte[]{}, 18) + e.getMessage(), e);
        }
    }

    public static String removeCached(String key) {
        // Consumes the entry, returning null if the key was never cached or was already taken.
        return pendingValues.remove(key);
    }

    public static String encodeValue(int bidValue) throws CipherUtils.CryptoException {
        return RequestInfoBuilder.encryptAndEncode(String.valueOf(bidValue));
    }

    public static String bidKey(String requestId, IBidding bidding) {
        // Plain concatenation: requestId "abc" with hashCode 42 gives "abc42".
        return requestId + bidding.hashCode();
    }

    public static boolean isReported(String requestId, IBidding bidding) {
        return reportedKeys.contains(bidKey(requestId, bidding));
    }

    // 发送竞价失败上报
    public static void sendFailureReport(String requestId, int failureReason) {
        String urlTemplate = Base64DecryptUtils.decrypt(new byte[]{}, 5);
        // Unlike the other senders, this path has no encryption step and no exception handling.
        String urlWithToken = StringReplaceUtils.replacePlaceholder(urlTemplate, HexDecryptUtils.decrypt(new byte[]{}, 114), requestId);
        String urlWithReason = StringReplaceUtils.replacePlaceholder(urlWithToken, Base64DecryptUtils.decrypt(new byte[]{}, 37), String.valueOf(failureReason));
        Logger2.logDebug(logTag, HexDecryptUtils.decrypt(new byte[]{}, 31), urlWithReason);
        UrlHandler.sendGetRequest(urlWithReason, true);
    }

    public static void reportBiddingResult(int winningPrice, int resultCode, String encryptedPrice, String requestId, AdItem adItem, AdReportContext reportContext, IBidding bidding) {
        // Sent before the duplicate check, so this event goes out on every call even when the
        // notice is skipped.
        ReportSender.report(1408005, reportContext, resultCode);

        if (isBiddingEnabled() && isReported(requestId, bidding)) {
            Logger2.logDebug(logTag, Base64DecryptUtils.decrypt(new byte[]{}, 167));
            return;
        }
        Logger2.logDebug(logTag, HexDecryptUtils.decrypt(new byte[]{}, 193), winningPrice, resultCode, encryptedPrice, requestId);

        int reason;
        // Code 1 sends a win notice only when there is an ad item; codes 2, 3, 4 and 10001 send a
        // loss notice only when adItem is null, with reason 5051 for code 2 and 5052 otherwise;
        // any other code sends nothing, but the key is still recorded.
        switch (resultCode) {
            case 1:
                if (adItem != null) {
                    // 竞价成功上报
                    reportWithReplacements(adItem.getWinNoticeUrl(), encryptedPrice, winningPrice);
                }
                break;
            case 3:
            case 4:
            case 10001:
                if (adItem == null) {
                    reason = 5052;
                    // 竞价失败上报
                    sendFailureReport(requestId, reason);
                }
                break;
            case 2:
                if (adItem == null) {
                    reason = 5051;
                    // 竞价失败上报
                    sendFailureReport(requestId, reason);
                }
                break;
            default:
        }

        reportedKeys.add(bidKey(requestId, bidding));
    }

    public static void reportBiddingClick(int bidValue, AdItem adItem, String requestId, AdReportContext reportContext, IBidding bidding) {
        ReportSender.report(1408004, reportContext);

        if (isBiddingEnabled() && isReported(requestId, bidding)) {
            Logger2.logDebug(logTag, Base64DecryptUtils.decrypt(new byte[]{}, 48));
            return;
        }

        if (adItem != null) {
            reportWithValue(adItem.getClickNoticeUrl(), bidValue);
        }

        reportedKeys.add(bidKey(requestId, bidding));
    }

}
