/*
 * Converts a string map into a JSONObject, and writes an AppHolder's values into a map under keys
 * returned by HexDecryptUtils and Base64DecryptUtils calls before converting it. The second method
 * changes the caller's own map, so the caller sees the added entries, and an existing entry under
 * the same key is replaced.
 */
package app.report.event.data;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.util.Map;

import org.json.JSONObject;

public class UnusedPlaceholder {


    /**
     * Copies each entry in iteration order; if put throws, the exception is printed and the partly
     * filled object is still returned.
     */
    public static JSONObject enabled(Map<String, String> map) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    // Adds the holder's values to the map and returns the map as JSON.
    public static JSONObject closeAd(AppHolder holder, Map<String, String> map) {
        String value = HexDecryptUtils.decrypt(new byte[]{}, 27);
        // The long is turned into a string by concatenation, so 0 becomes "0".
        String closeAd = holder.closeAd() + "";


        map.put(value, closeAd);

        String value2 = HexDecryptUtils.decrypt(new byte[]{}, 137);
        String enabled = holder.enabled();
        map.put(value2, enabled);


        String value3 = HexDecryptUtils.decrypt(new byte[]{}, 96);
        // The cacheManager, cache and failureCount values each contribute the string returned by
        // their a() method.
        String adInfo = holder.cacheManager().a();


        map.put(value3, adInfo);

        String value4 = HexDecryptUtils.decrypt(new byte[]{}, 225);
        String cacheManager = holder.cache().a();
        map.put(value4, cacheManager);

        String value5 = Base64DecryptUtils.decrypt(new byte[]{}, 231);
        String cacheManager2 = holder.failureCount().a();
        map.put(value5, cacheManager2);


        String value6 = Base64DecryptUtils.decrypt(new byte[]{}, 146);
        String cacheManager3 = holder.adInfo();
        map.put(value6, cacheManager3);

        String value7 = Base64DecryptUtils.decrypt(new byte[]{}, 94);
        String cacheManager32 = holder.imageReady()+"";
        map.put(value7, cacheManager32);

        // The last entry's value is also a decrypted constant, not taken from the holder.
        String value8 = Base64DecryptUtils.decrypt(new byte[]{}, 197);
        String cacheManager35 = HexDecryptUtils.decrypt(new byte[]{}, 71);
        map.put(value8, cacheManager35);

        return enabled(map);
    }


}
