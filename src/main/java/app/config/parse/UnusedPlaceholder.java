/*
 * Turns a JSON configuration string into three lists of records plus one flag, and picks which
 * configuration text to load on Android. closeAd(Context) reads a bundled asset through readAsset
 * and turns it into an instance through imageReady, which runs parseConfig and keeps the raw text
 * in cache only when all three top-level arrays parsed. If that instance lacks the cacheManager
 * flag, text read by cacheManager(Context) from an XML file under the files directory is tried
 * instead. parseConfig hands each array to parseEvents, adInfo(JSONArray) or failureCount, and
 * each of these clears its list before refilling it. Lookups go through findEvent, which matches a
 * group code and then an entry id, both ignoring case.
 */
package app.config.parse;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import app.config.build.BuildInfo;

public class UnusedPlaceholder {
    /**
     * A group of AdInfo entries identified by the code held in enabled; cacheManager(JSONObject)
     * fills it and adInfo(String) searches it.
     */
    public static class AppHolder {
        public String enabled;

        public static String closeAd(AppHolder joEvent) {
            return joEvent.enabled;
        }

        public final ArrayList<AdInfo> closeAd;

        public AppHolder() {
            closeAd = new ArrayList<>();
        }

        /**
         * Builds one AdInfo per array element, tags it with this group's code, then appends it
         * when parse succeeds; an element that is not a JSON object is logged and skipped so the
         * rest still load. The tag copies enabled, so cacheManager must set the code before this
         * runs.
         */
        public void enabled(JSONArray tja) {
            for (int j = 0; j < tja.length(); j++) {
                try {
                    AdInfo pEvent = new AdInfo();
                    // every entry remembers the code of the group it belongs to
                    AdInfo.enabled(pEvent, enabled);
                    // AdInfo.parse always returns true, so every element that is a JSON object is
                    // added.
                    if (pEvent.parse(tja.getJSONObject(j))) {
                        closeAd.add(pEvent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Reads the group code before the entries so that enabled(JSONArray) can tag them. Returns
         * true whenever the key tested by has is present, even if getJSONArray throws and the list
         * stays empty; returns false otherwise, and parseEvents then drops the group.
         */
        public boolean cacheManager(JSONObject json) {
            enabled = BuildInfo.isUserBuild(json, Base64DecryptUtils.decrypt(new byte[]{}, 107), "");
            BuildInfo.isUserBuild(json, HexDecryptUtils.decrypt(new byte[]{}, 197), "");
            BuildInfo.isUserBuild(json, HexDecryptUtils.decrypt(new byte[]{}, 168), "");
            if (json.has(HexDecryptUtils.decrypt(new byte[]{}, 7))) {
                try {
                    enabled(json.getJSONArray(Base64DecryptUtils.decrypt(new byte[]{}, 91)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                return false;
            }
        }

        /**
         * Linear search that returns the first entry whose id (lruCache, set by AdInfo.parse)
         * equals tEventId ignoring case, or null when the list is empty or nothing matches. With
         * duplicate ids the earlier entry wins, and a null tEventId never matches.
         */
        public AdInfo adInfo(String tEventId) {
            if (closeAd.size() > 0) {
                for (int j = 0; j < closeAd.size(); j++) {
                    AdInfo pEvent = closeAd.get(j);
                    if (AdInfo.closeAd(pEvent).equalsIgnoreCase(tEventId)) {
                        return pEvent;
                    }
                }
            }
            return null;
        }
    }

    @SuppressWarnings("serial")
    public static class AdEvent2 extends ArrayList<AppHolder> {

    }

    /**
     * One entry of a group: parse fills lruCache, which lookups compare against, plus adInfo,
     * cacheManager and cache, while editors holds the owning group's code written by
     * enabled(AdInfo, String).
     */
    public static class AdInfo {
        public String lruCache;
        public String cacheManager;
        public String adInfo;
        public int cache;
        public String editors;

        /**
         * Assigns the group code and returns it in one expression.
         */
        public static String enabled(AdInfo luEvent, String eventid) {
            return luEvent.editors = eventid;
        }

        public static String closeAd(AdInfo joEvent) {
            return joEvent.lruCache;
        }

        public String imageReady() {
            return adInfo;
        }

        public String failureCount() {
            return cacheManager;
        }

        public AdInfo() {

        }

        /**
         * Always returns true, so no caller ever rejects an entry on this result.
         */
        public boolean parse(JSONObject tja) {
            lruCache = BuildInfo.isUserBuild(tja, HexDecryptUtils.decrypt(new byte[]{}, 3), "");
            adInfo = BuildInfo.isUserBuild(tja, Base64DecryptUtils.decrypt(new byte[]{}, 187), "");
            BuildInfo.isUserBuild(tja, Base64DecryptUtils.decrypt(new byte[]{}, 108), "");
            cacheManager = BuildInfo.isUserBuild(tja, Base64DecryptUtils.decrypt(new byte[]{}, 236), "");
            BuildInfo.isDevBuild(tja, HexDecryptUtils.decrypt(new byte[]{}, 170), -1);
            cache = BuildInfo.isDevBuild(tja, Base64DecryptUtils.decrypt(new byte[]{}, 227), -1);
            return true;
        }

        public int cacheManager() {
            return cache;
        }

        public String adInfo() {
            return lruCache;
        }

        public String cache() {
            return editors;
        }
    }

    /**
     * One record of the second top-level array; closeAd(JSONObject) reads its fields and also
     * copies them as strings into the closeAd map, so the map ends up holding both the fixed
     * fields and any extra pairs from a nested object.
     */
    public static class LoadCallback {
        public final HashMap<String, String> closeAd;
        /**
         * Stays null unless the nested object key is present; then it holds only the nested pairs.
         */
        public HashMap<String, String> failureCount = null;
        public String enabled;
        public String adInfo;
        public String cacheManager;
        public int cache;
        /**
         * Stays null when the code string read from the JSON is empty, which also skips the joined
         * entry in the map.
         */
        public String[] imageReady = null;

        public LoadCallback() {
            closeAd = new HashMap<>();
        }

        public boolean closeAd(JSONObject tja) {
            enabled = BuildInfo.isUserBuild(tja, HexDecryptUtils.decrypt(new byte[]{}, 216), "");
            adInfo = BuildInfo.isUserBuild(tja, HexDecryptUtils.decrypt(new byte[]{}, 58), "");
            cacheManager = BuildInfo.isUserBuild(tja, HexDecryptUtils.decrypt(new byte[]{}, 120), "");
            cache = BuildInfo.isDevBuild(tja, HexDecryptUtils.decrypt(new byte[]{}, 241), 100);
            String eventCodes = BuildInfo.isUserBuild(tja, HexDecryptUtils.decrypt(new byte[]{}, 121), "");
            if (!TextUtils.isEmpty(eventCodes)) {
                // String.split treats its argument as a regular expression and drops trailing
                // empty strings.
                imageReady = eventCodes.split(HexDecryptUtils.decrypt(new byte[]{}, 229));
            }

            closeAd.put(Base64DecryptUtils.decrypt(new byte[]{}, 234), enabled);
            closeAd.put(HexDecryptUtils.decrypt(new byte[]{}, 199), adInfo);
            closeAd.put(Base64DecryptUtils.decrypt(new byte[]{}, 55), cacheManager);
            // Stored as decimal text, so a value of 100 becomes "100".
            closeAd.put(HexDecryptUtils.decrypt(new byte[]{}, 179), "" + cache);
            if (imageReady != null) {
                // join the codes again, dropping the trailing separator
                String name = "";
                for (String eventCode : imageReady) {
                    name += eventCode;
                    name += HexDecryptUtils.decrypt(new byte[]{}, 51);
                }

                // Cuts exactly one character. With codes a and b and a one-character separator
                // written as s, the loop builds "asbs" and this leaves "asb".
                name = name.substring(0, name.length() - 1);
                closeAd.put(HexDecryptUtils.decrypt(new byte[]{}, 108), name);
            }

            // Nested pairs go into both maps; because they are written into closeAd after the
            // fixed fields, a nested key equal to a fixed key overwrites that field's text. If
            // reading fails partway, failureCount keeps the pairs copied so far.
            if (tja.has(Base64DecryptUtils.decrypt(new byte[]{}, 83))) {
                try {
                    failureCount = new HashMap<>();
                    JSONObject cList = tja.getJSONObject(HexDecryptUtils.decrypt(new byte[]{}, 7));
                    JSONArray iNames = cList.names();
                    if (iNames != null) {
                        for (int i = 0; i < iNames.length(); i++) {
                            failureCount.put(iNames.getString(i), cList.getString(iNames.getString(i)));
                            closeAd.put(iNames.getString(i), cList.getString(iNames.getString(i)));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

    }

    /**
     * Two lists read from one JSON object: strings into enabled and, when a second key is present,
     * integers into closeAd.
     */
    public static class AssetDownloadCallback {
        public final ArrayList<Integer> closeAd;
        public final ArrayList<String> enabled;


        public AssetDownloadCallback() {
            closeAd = new ArrayList<>();
            enabled = new ArrayList<>();
        }

        /**
         * If the first array is missing, getJSONArray throws and the integer list is never read;
         * the exception is logged and the record is still reported as successful with whatever was
         * added.
         */
        public boolean closeAd(JSONObject tja) {
            BuildInfo.isUserBuild(tja, HexDecryptUtils.decrypt(new byte[]{}, 82), "");
            try {
                JSONArray iA = tja.getJSONArray(Base64DecryptUtils.decrypt(new byte[]{0x67, 0x65, 0x69, 0x4d, 0x2f, 0x77, 0x3d, 0x3d, 0xa}, 242));
                for (int i = 0; i < iA.length(); i++) {
                    enabled.add(iA.getString(i));
                }
                if (tja.has(HexDecryptUtils.decrypt(new byte[]{}, 11))) {
                    iA = tja.getJSONArray(Base64DecryptUtils.decrypt(new byte[]{}, 124));
                    for (int i = 0; i < iA.length(); i++) {
                        closeAd.add(iA.getInt(i));
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }

    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * UnusedPlaceholder.
     */
    @SuppressWarnings("serial")
    public class HttpResponse extends ArrayList<LoadCallback> {
    }

    @SuppressWarnings("serial")
    public static class AbstractApiRequest extends ArrayList<AssetDownloadCallback> {
    }

    /**
     * True only when the configuration holds the flag key with integer value 1; closeAd(Context)
     * uses it to prefer the asset configuration.
     */
    public boolean cacheManager = false;

    /**
     * Filled by parseEvents, adInfo(JSONArray) and failureCount respectively, each replacing the
     * whole list.
     */
    public final AdEvent2 closeAd;
    public final HttpResponse enabled;
    public final AbstractApiRequest adInfo;


    public UnusedPlaceholder() {
        closeAd = new AdEvent2();
        enabled = new HttpResponse();
        adInfo = new AbstractApiRequest();

        byte x[] = new byte[0];
        HexDecryptUtils.decrypt(x, 0xcc);
    }

    /**
     * Replaces the adInfo list. The result depends only on the input length, not on how many
     * records were added: an array of two non-object elements returns true with an empty list, and
     * an empty array returns false.
     */
    public final boolean failureCount(JSONArray tjA) {
        adInfo.clear();
        for (int jA = 0; jA < tjA.length(); jA++) {
            try {
                AssetDownloadCallback jS = new AssetDownloadCallback();
                if (jS.closeAd(tjA.getJSONObject(jA))) {
                    adInfo.add(jS);
                }
            } catch (JSONException eJ) {
                eJ.printStackTrace();
            }
        }
        if (tjA.length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public String getCache() {
        return cache;
    }

    // true only when all three lists were present and non-empty
    public final boolean parseConfig(String tURL) {
        // A JSONException anywhere, such as text that is not a JSON object, skips every later step
        // and leaves the flags not yet set false, so the result is false. The three arrays are
        // read before the flag, so a failure in any of them also leaves cacheManager false.
        boolean eventsOk = false;
        boolean conversionsOk = false;
        boolean wallOk = false;
        try {
            JSONObject pS = new JSONObject(tURL);
            eventsOk = pS.has(Base64DecryptUtils.decrypt(new byte[]{}, 136))
                    ? parseEvents(pS.getJSONArray(HexDecryptUtils.decrypt(new byte[]{}, 100))) : false;
            conversionsOk = pS.has(HexDecryptUtils.decrypt(new byte[]{}, 42))
                    ? adInfo(pS.getJSONArray(HexDecryptUtils.decrypt(new byte[]{}, 157))) : false;
            wallOk = pS.has(Base64DecryptUtils.decrypt(new byte[]{}, 83))
                    ? failureCount(pS.getJSONArray(HexDecryptUtils.decrypt(new byte[]{}, 159))) : false;
            if (pS.has(Base64DecryptUtils.decrypt(new byte[]{}, 251))) {
                cacheManager = pS.getInt(Base64DecryptUtils.decrypt(new byte[]{}, 62)) == 1;
            }
            if (pS.has(Base64DecryptUtils.decrypt(new byte[]{}, 101))) {
                pS.getString(HexDecryptUtils.decrypt(new byte[]{}, 0));
            }
            if (pS.has(Base64DecryptUtils.decrypt(new byte[]{}, 126))) {
                pS.getString(HexDecryptUtils.decrypt(new byte[]{}, 55));
            }
            if (pS.has(Base64DecryptUtils.decrypt(new byte[]{}, 201))) {
                pS.getString(Base64DecryptUtils.decrypt(new byte[]{}, 160));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return eventsOk && conversionsOk && wallOk;
    }

    /**
     * Same pattern as failureCount, for the LoadCallback list: cleared first, true for any
     * non-empty input.
     */
    public final boolean adInfo(JSONArray tA) {
        enabled.clear();
        for (int j = 0; j < tA.length(); j++) {
            try {
                LoadCallback pDO = new LoadCallback();
                if (pDO.closeAd(tA.getJSONObject(j))) {
                    enabled.add(pDO);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (tA.length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Groups without their entry array are dropped because AppHolder.cacheManager returns false,
     * yet the result still depends only on the input length.
     */
    public final boolean parseEvents(JSONArray tja) {
        closeAd.clear();
        for (int j = 0; j < tja.length(); j++) {
            try {
                AppHolder pEvent = new AppHolder();
                if (pEvent.cacheManager(tja.getJSONObject(j))) {
                    closeAd.add(pEvent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (tja.length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds the raw JSON text, set by imageReady only after parseConfig succeeded; getCache
     * returns it.
     */
    public String cache;

    /**
     * Returns null for null or empty text and when parseConfig fails, so callers receive only
     * instances whose three arrays all parsed and whose cache is set.
     */
    public static UnusedPlaceholder imageReady(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        String cText = s;
        UnusedPlaceholder AdResult = new UnusedPlaceholder();
        if (AdResult.parseConfig(cText)) {
            AdResult.cache = cText;
            return AdResult;
        } else {
            return null;
        }
    }

    /**
     * Returns null for an empty code or id or when there are no groups. Only the first group whose
     * code matches is searched: with two groups both coded A where only the second holds the id,
     * the result is null. Null groups are skipped.
     */
    public AdInfo findEvent(String eventCode, String eventId) {
        if (TextUtils.isEmpty(eventCode) || TextUtils.isEmpty(eventId) || closeAd.size() <= 0) {
            return null;
        }
        for (int j = 0; j < closeAd.size(); j++) {
            if (closeAd.get(j) == null) {
                continue;
            }
            String eCode = AppHolder.closeAd(closeAd.get(j));
            if ((eCode.toLowerCase()).equals(eventCode.toLowerCase())) {
                return closeAd.get(j).adInfo(eventId);
            }
        }
        return null;
    }

    // reads the text of the first matching element from an XML file in the app's files dir
    public static String cacheManager(@NonNull Context context) {
        String inFilePath = context.getFilesDir().getAbsolutePath() + File.separator + Base64DecryptUtils.decrypt(new byte[]{}, 193);
        File inFile = new File(inFilePath);
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        try {
            // Turning these features off stops the parser from loading external entities
            // referenced by the file; a parser that rejects them still gets used.
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
            // not every parser knows these features
        }
        // Any failure, such as a missing file or malformed XML, returns null, which imageReady in
        // turn maps to null.
        try {
            InputStream inputStream = new FileInputStream(inFile);
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            Document document = builder.parse(inputStream);
            Element root = document.getDocumentElement();
            NodeList nodeList = root.getElementsByTagName(Base64DecryptUtils.decrypt(new byte[]{}, 67));
            // item(0) is null when no element has the tag, so the first match in document order
            // wins.
            Element ele = (Element) nodeList.item(0);
            if (ele != null) {
                return ele.getTextContent();
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    // the asset config wins when its flag is set; otherwise the stored XML value is tried first
    public static UnusedPlaceholder closeAd(@NonNull Context context) {
        String fileContext = readAsset(context);
        UnusedPlaceholder AddSuccess = imageReady(fileContext);
        if (AddSuccess != null && AddSuccess.cacheManager) {
            return AddSuccess;
        }
        // Trace: asset parses with flag 1 gives the asset instance; asset parses without the flag
        // and the XML text parses gives the XML instance; XML fails gives the asset instance,
        // which may itself be null.
        UnusedPlaceholder AdResult = imageReady(UnusedPlaceholder.cacheManager(context));

        if (AdResult != null) {
            return AdResult;
        } else {
            return AddSuccess;
        }
    }

    /**
     * Checks the root asset listing for the exact name before opening, so a missing asset returns
     * null without an IOException.
     */
    public static String readAsset(@NonNull Context context) {
        String inFile = Base64DecryptUtils.decrypt(new byte[]{}, 155);
        try {
            String[] names = context.getAssets().list("");
            boolean hasAss = false;
            if (names != null) {
                for (String name : names) {
                    if (name.equals(inFile)) {
                        hasAss = true;
                        break;
                    }
                }
            }

            if (hasAss) {
                InputStream isr = context.getAssets().open(inFile);
                // The buffer is sized from available() and filled by one read call, and the bytes
                // are decoded as UTF-8.
                byte[] buffer = new byte[isr.available()];
                isr.read(buffer);
                isr.close();
                return new String(buffer, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
