/*
 * Builds ad request URLs and checks ids against a configured list. appendAdParams fills two
 * placeholders through StringReplaceUtils for ad types 1 and 4, appendParam adds one named
 * parameter, and containsId parses a delimited settings string into integers and tests whether an
 * id is among them.
 */
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.model.AdItem;

import java.util.HashSet;
import java.util.Set;

public class ParamUtils {
  public static final String LOG_TAG = Base64DecryptUtils.decrypt(new byte[]{},
      222);

  public static String appendAdParams(String url, AdItem adItem) {
    // For any other type, an empty url or a null item, the url comes back unchanged.
    if (!TextUtils.isEmpty(url) && adItem != null && (adItem.getType() == 1 || adItem.getType() == 4)) {
      // 参数string
      String adType =
          adItem.hasMediaSize() ? (adItem.getMediaWidth() > adItem.getMediaHeight() ? Base64DecryptUtils.decrypt(new byte[]{}, 152)
              : HexDecryptUtils.decrypt(new byte[]{}, 92))
              : Base64DecryptUtils.decrypt(new byte[]{}, 50);
      url = StringReplaceUtils.replaceParam(url,
          HexDecryptUtils.decrypt(new byte[]{},
              30),
          adType);

      // 参数int
      url = StringReplaceUtils.replaceParam(url,
          HexDecryptUtils.decrypt(new byte[]{},
              40),
          String.valueOf(adItem.getConfigInfo().code));
    }
    return url;
  }

  public static String appendParam(String url, String adList) {
    return StringReplaceUtils.addParam(url,
        Base64DecryptUtils.decrypt(new byte[]{}, 179),
        adList);
  }

  public static boolean containsId(String type, int ID) {
    String clsList = SdkContext.getInstance().getSettings().getString(
        Base64DecryptUtils.decrypt(new byte[]{},
            13),
        type, HexDecryptUtils.decrypt(new byte[]{},
            37));
    // The string fetched for this type is split, and each piece is parsed as an int.
    String[] songlist = clsList.split(HexDecryptUtils.decrypt(new byte[]{-105}, 187));
    Set<Integer> clsl = new HashSet<Integer>();
    // The try wraps the whole loop, so the first non-numeric piece ends parsing: ids before it
    // stay in the set and later ones are dropped, so pieces 3, x, 5 leave only 3.
    try {
      for (String id : songlist) {
        clsl.add(Integer.parseInt(id));
      }
    } catch (Exception e) {
      Logger2.log(LOG_TAG, e.getMessage());
    }
    // An empty or unparsable list gives false.
    return clsl.contains(ID);
  }

}
