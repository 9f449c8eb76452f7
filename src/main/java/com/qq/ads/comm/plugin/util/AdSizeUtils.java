/*
 * Turns a requested ad size into a width and height in dp that fit the screen, and logs a warning
 * when a dimension is neither positive nor its special value.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.util.Pair;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.util.GDTLogger;

public class AdSizeUtils {

  public static Pair<Integer, Integer> clampAdSize(ADSize customAdSize, Context context) {
    if (customAdSize.getWidth() <= 0 && customAdSize.getWidth() != -1) {
      GDTLogger.w(HexDecryptUtils.decrypt(new byte[]{}, 248), null);
    }
    if (customAdSize.getHeight() <= 0 && customAdSize.getHeight() != -2) {
      GDTLogger.w(HexDecryptUtils.decrypt(new byte[]{}, 140), null);
    }
    int maxWidth = DisplayUtils.toDp(context, DisplayUtils.getScreenWidth(context));
    int maxHeight = DisplayUtils.toDp(context, DisplayUtils.getScreenHeight(context));
    // A non-positive width, including -1, falls back to the full screen width; for example, width
    // 0 on a 360 dp wide screen gives 360.
    int width = customAdSize.getWidth() <= 0 ? maxWidth : customAdSize.getWidth();
    // Any negative height, including -2, becomes 0, so the caller gets 0 rather than the special
    // value.
    int height = Math.max(customAdSize.getHeight(), 0);

    // Clamping keeps the result on screen: a width of 500 on a 360 dp screen gives 360.
    width = width <= maxWidth ? width : maxWidth;
    height = height <= maxHeight ? height : maxHeight;

    return new Pair<>(width, height);
  }
}
