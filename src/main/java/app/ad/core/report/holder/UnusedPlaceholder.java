/*
 * Two static helpers with no state of their own: reportInfo fills the shared BaseAdInfo.adInfoMap
 * from an AdSlot, then logs it and hands it on with the SdkHost tag, while closeAd works only
 * through PrefsStore values and a formatted date. Every key, log tag and date pattern is produced
 * by a decrypt call at runtime.
 */
package app.ad.core.report.holder;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.ad.banner.AdSlot;
import app.ad.sdk.host.runtime.SdkHost;
import app.ad.sdk.util.log.Logger2;
import app.ad.sdk.util.log.PrefsStore;
import app.ad.sdk.util.log.CodeLookup;

public class UnusedPlaceholder {

    // 把广告位信息写入 adInfoMap，记录日志后交给 CodeLookup
    public static void reportInfo(AdSlot adbuconfig) {
        // The map is a shared static, so a put here replaces any earlier value under the same key
        // and stays visible to other users of the map.
        HashMap<String, String> map = BaseAdInfo.adInfoMap;
        // When adInfoMap is null the method returns without writing, logging or reporting;
        // adbuconfig is dereferenced only after this check and must be non-null.
        if (null != map) {
            String slotId = String.valueOf(adbuconfig.getSlotId());
            map.put(Base64DecryptUtils.decrypt(new byte[]{}, 127), slotId);

            String slotValue = String.valueOf(adbuconfig.getSlotValue());
            map.put(HexDecryptUtils.decrypt(new byte[]{}, 44), slotValue);

            // Unlike the two values above, slotExtra goes in exactly as returned, so a null stays
            // null, which HashMap accepts.
            String slotExtra = adbuconfig.getSlotExtra();
            map.put(Base64DecryptUtils.decrypt(new byte[]{}, 126), slotExtra);
            // Concatenation calls the map's toString, so the log shows every entry in the shared
            // map, not just these three.
            String nativesupport = HexDecryptUtils.decrypt(new byte[]{}, 132) + map;
            Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 30), nativesupport);
            // Runs after all three puts, so the map passed on already holds this slot's values.
            CodeLookup.closeAd(SdkHost.getInstance().getTag(), HexDecryptUtils.decrypt(new byte[]{}, 253), map);
        }
    }

    // 日期变化时记录两个计数，清零后保存当天日期
    public static void closeAd() {
        // A new formatter is built on each call, and its pattern sets how fine the date comparison
        // is.
        SimpleDateFormat sdf = new SimpleDateFormat(HexDecryptUtils.decrypt(new byte[]{}, 56));
        String currentDate = sdf.format(new Date());
        String lastCloseAdDate = PrefsStore.getString(Base64DecryptUtils.decrypt(new byte[]{}, 88), "");
        // A matching stored date leaves every preference untouched.
        if (!currentDate.equals(lastCloseAdDate)) {
            // Absent counters read as 0, so an unset value is logged as zero.
            int viewCount = PrefsStore.getInt(HexDecryptUtils.decrypt(new byte[]{}, 219), 0);
            int clickCount = PrefsStore.getInt(Base64DecryptUtils.decrypt(new byte[]{}, 70), 0);
            String nativesupport = Base64DecryptUtils.decrypt(new byte[]{}, 1)
                    + viewCount + HexDecryptUtils.decrypt(new byte[]{}, 146)
                    + clickCount;
            Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 156), nativesupport);

            PrefsStore.putInt(Base64DecryptUtils.decrypt(new byte[]{}, 238), 0);
            PrefsStore.putInt(Base64DecryptUtils.decrypt(new byte[]{}, 197), 0);
            // The date is formatted again instead of reusing currentDate, so a boundary crossed
            // during this method stores the later value.
            String newDate = sdf.format(new Date());
            PrefsStore.putString(HexDecryptUtils.decrypt(new byte[]{}, 110), newDate);

            Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 153), HexDecryptUtils.decrypt(new byte[]{}, 190));
        }
    }
}
