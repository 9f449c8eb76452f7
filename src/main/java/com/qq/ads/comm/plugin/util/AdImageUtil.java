/*
 * Picks ad image addresses and loads them into ImageView widgets through the shared ImageLoader,
 * and reads pixel sizes from the SdkContext's Android context. buildRequestUrl assembles an
 * address from decoded string pieces and has the SdkContext request signer sign it; the load
 * overloads feed that result to ImageLoader. verifyValidRequest checks an AdItem with the same
 * signer.
 */
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.ad.AdType;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.image.ImageLoader;
import com.qq.e.comm.plugin.model.AdItem;

public class AdImageUtil {
    /**
     * Converts 15 dp to pixels for the SDK's current context, so the result scales with screen
     * density.
     */
    public static int getCacheLimit() {
        return ScreenSizeUtils.dipToPx(SdkContext.getInstance().getContext(), 15);
    }

    // Video-style ad types use their own base; the flag switches both the suffix and the fallback value.
    public static String buildRequestUrl(AdType adType, boolean guessMethod) {
        String urlBase;
        String urlSuffix;
        switch (adType) {
            case INTERSTITIAL3_FULL:
            case REWARDVIDEOAD2:
            case UNIFIED_INTERSTITIAL_FULLSCREEN:
            case REWARDVIDEOAD:
                urlBase = Base64DecryptUtils.decrypt(new byte[]{}, 202);
                if (!guessMethod) {
                    urlSuffix = Base64DecryptUtils.decrypt(new byte[]{}, 27);
                    break;
                }
                urlSuffix = HexDecryptUtils.decrypt(new byte[]{}, 201);
                break;
            default:
                urlBase = HexDecryptUtils.decrypt(new byte[]{}, 209);
                if (!guessMethod) {
                    urlSuffix = HexDecryptUtils.decrypt(new byte[]{}, 161);
                    break;
                }
                urlSuffix = HexDecryptUtils.decrypt(new byte[]{}, 201);
                break;
        }
        // Every ad type shares this middle piece; only the base chosen above differs between
        // branches.
        String url = urlBase + Base64DecryptUtils.decrypt(new byte[]{}, 209);
        // With guessMethod true, both branches end up with the same suffix, so only the base still
        // depends on the ad type.
        if (guessMethod) {
            url = url + Base64DecryptUtils.decrypt(new byte[]{}, 140);
        }
        return SdkContext.getInstance().getRequestSigner().sign(url, urlSuffix);
    }

    /**
     * Always builds the address for NATIVEUNIFIEDAD, whatever image is wanted.
     */
    public static void load(ImageView imageView, boolean z) {
        ImageLoader.getInstance().loadImage(buildRequestUrl(AdType.NATIVEUNIFIEDAD, z), imageView);
    }

    public static void load(ImageView imageView, AdType adType) {
        load(imageView, adType, false);
    }

    public static void load(ImageView imageView, AdType adType, boolean z) {
        String buildRequestUrl = buildRequestUrl(adType, z);
        // Skips loading when there is no view or the built address is null or empty.
        if (imageView != null && !TextUtils.isEmpty(buildRequestUrl)) {
            ImageLoader.getInstance().loadImage(buildRequestUrl, imageView);
        }
    }

    public static void load(ImageView imageView) {
        load(imageView, false);
    }

    public static boolean verifyValidRequest(AdItem adItem) {
        // True only when the item exists, has a non-empty ad id, and the signer's verify returns
        // exactly 1; any other return value gives false.
        return (adItem == null || TextUtils.isEmpty(adItem.getAdId()) || SdkContext.getInstance().getRequestSigner().verify(Base64DecryptUtils.decrypt(new byte[]{}, 182), adItem.getRequestParams(), 0) != 1) ? false : true;
    }

    public static void load(ImageView imageView, int i, boolean z) {
        if (imageView != null) {
            String decryptBase64;
            // Mode 2 sets a bitmap decoded in place; mode 1 loads one of two addresses chosen by
            // z; any other value loads a default address.
            if (2 != i) {
                if (1 == i) {
                    decryptBase64 = z ? Base64DecryptUtils.decrypt(new byte[]{}, 39) : Base64DecryptUtils.decrypt(new byte[]{}, 173);
                } else {
                    decryptBase64 = Base64DecryptUtils.decrypt(new byte[]{}, 223);
                }
                ImageLoader.getInstance().loadImage(decryptBase64, imageView);
                return;
            }
            imageView.setImageBitmap(BitmapUtils.decodeBase64Bitmap(HexDecryptUtils.decrypt(new byte[]{}, 39)));
        }
    }

    /**
     * Converts 44 dp to pixels, as getCacheLimit does with 15.
     */
    public static int getRetryCount() {
        return ScreenSizeUtils.dipToPx(SdkContext.getInstance().getContext(), 44);
    }
}
