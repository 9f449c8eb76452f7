package app.sdk.core.core.parse;

import android.util.Xml;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AdEvent2 {
    public String cacheManager;

    public HashMap<String, String> adInfo;
    public final ArrayList<String> closeAd = new ArrayList<>();
    public final ArrayList<String> enabled = new ArrayList<>();

    /**
     * Parses the given XML; skipped when it equals the last parsed document.
     */
    public void parse(String xmlStr) {
        if (cacheManager != null && cacheManager.equals(xmlStr)) {
            return;
        }
        adInfo = null;
        closeAd.clear();
        enabled.clear();
        XmlPullParser parser = Xml.newPullParser();
        ByteArrayInputStream inputStream = new ByteArrayInputStream(xmlStr.getBytes());

        ArrayList<AssetDownloadCallback> downloadCallbacks = null;

        int eventType;
        try {
            parser.setInput(inputStream, Base64DecryptUtils.decrypt(new byte[]{}, 107));
            eventType = parser.getEventType();
            String nodeName;

            AssetDownloadCallback downloadCallback = null;
            boolean isAdInfoStart = false;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                    case XmlPullParser.TEXT:
                        break;
                    case XmlPullParser.START_TAG:
                        nodeName = parser.getName();

                        if (HexDecryptUtils.decrypt(new byte[]{}, 231).equals(nodeName)) {
                            downloadCallbacks = new ArrayList<>();
                        } else if (HexDecryptUtils.decrypt(new byte[]{}, 231).equals(nodeName)) {
                            downloadCallbacks = new ArrayList<>();
                        } else if (HexDecryptUtils.decrypt(new byte[]{}, 125).equals(nodeName)) {
                            downloadCallbacks = new ArrayList<>();
                        } else if (HexDecryptUtils.decrypt(new byte[]{}, 165).equals(nodeName)) {
                            downloadCallbacks = new ArrayList<>();
                        } else if (Base64DecryptUtils.decrypt(new byte[]{}, 31).equals(nodeName)) {
                            downloadCallbacks = new ArrayList<>();
                        } else if (Base64DecryptUtils.decrypt(new byte[]{}, 232).equals(nodeName)) {
                            HashMap<String, String> map = new HashMap<>();

                            int attrCount = parser.getAttributeCount();
                            for (int i = 0; i < attrCount; i++) {
                                String attr = parser.getAttributeName(i);
                                String attrValue = parser.getAttributeValue(i);
                                map.put(attr, attrValue);
                            }
                            downloadCallback = new AssetDownloadCallback(map);
                        } else if (Base64DecryptUtils.decrypt(new byte[]{}, 69).equals(nodeName)) {
                            isAdInfoStart = true;
                            adInfo = new HashMap<>();
                        } else if (isAdInfoStart) {
                            String content = parser.nextText();
                            adInfo.put(nodeName, content);
                        } else if (HexDecryptUtils.decrypt(new byte[]{}, 164).equals(nodeName)) {
                            String content = parser.nextText();
                            if (content.length() > 0) {
                                String[] array = content.split(HexDecryptUtils.decrypt(new byte[]{}, 85));
                                if (array.length > 0) {
                                    Collections.addAll(closeAd, array);
                                }
                            }
                        } else if (Base64DecryptUtils.decrypt(new byte[]{}, 253).equals(nodeName)) {
                            String type = parser.getAttributeValue(null, Base64DecryptUtils.decrypt(new byte[]{}, 215));
                            if (type != null) {
                                enabled.add(type);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        nodeName = parser.getName();

                        if (Base64DecryptUtils.decrypt(new byte[]{}, 21).equals(nodeName)) {
                            if (downloadCallbacks != null) {
                                downloadCallbacks.add(downloadCallback);
                            }
                        } else if (HexDecryptUtils.decrypt(new byte[]{}, 6).equals(nodeName)) {
                            isAdInfoStart = false;
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }

        cacheManager = xmlStr;
    }

}
