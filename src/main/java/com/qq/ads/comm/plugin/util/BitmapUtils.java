/*
 * Helpers that turn Base64 text into Android bitmaps, optionally resized, and look up drawables by
 * resource name. decodeScaledBitmap builds on decodeBase64Bitmap, and each method returns null for
 * empty input.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import com.android.lib.string.decrypt.Base64DecryptUtils;

public class BitmapUtils {

  public static Bitmap decodeBase64Bitmap(String base64Data) {//由base64转换成为bitmap
    Bitmap bitmap = null;
    if (!TextUtils.isEmpty(base64Data)) {
      byte[] imageData = Base64.decode(base64Data, Base64.DEFAULT);//编码的bitmap数据
      if (imageData != null && imageData.length > 0) {
        // BitmapFactory returns null when the bytes are not a decodable image, so callers must
        // check for null.
        bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
      }
    }
    return bitmap;
  }

  public static Bitmap decodeScaledBitmap(String base64Data, int scaleWidth, int scaleHeight) {
    Bitmap bitmap = decodeBase64Bitmap(base64Data);
    // Scaling happens only when both targets are positive and differ from the current size;
    // otherwise the decoded bitmap is returned as is.
    if (bitmap != null && scaleWidth > 0 && scaleHeight > 0
        && (bitmap.getWidth() != scaleWidth || bitmap.getHeight() != scaleHeight)) {
      Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
      // createScaledBitmap may return the same instance, so the source is recycled only when a new
      // bitmap was made; recycling it otherwise would hand the caller an unusable bitmap.
      if (scaledBitmap != bitmap) {
        bitmap.recycle();
        bitmap = scaledBitmap;
      }
    }
    return bitmap;
  }
  
  public static Drawable getDrawableByName(Context context, String name) {
	  if (context != null && !TextUtils.isEmpty(name)) {
		  Resources res = context.getResources();
		  if (res != null) {
			  Drawable drawable = null;
			  String type = Base64DecryptUtils.decrypt(new byte[]{}, 40);
			  try {
				  // getIdentifier yields 0 for an unknown name, and getDrawable then throws; the
				  // catch logs this and the method returns null.
				  int drawableId = res.getIdentifier(name, type, context.getPackageName());
				  drawable = res.getDrawable(drawableId);
			  } catch (Exception e) {
				  ErrorLogger.log(Base64DecryptUtils.decrypt(new byte[]{}, 9));
			  }
			  return drawable;
		  }
	  }
	  return null;
  }
}
