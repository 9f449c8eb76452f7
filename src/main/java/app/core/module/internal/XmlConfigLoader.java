package app.core.module.internal;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class XmlConfigLoader {

    public HashMap<String, String> values = new HashMap<>();

    public List<Item> items = new ArrayList<>();

    public String rawXml = null;

    public String getRawXml() {
        return rawXml;
    }

    public int getItemCount() {
        return items.size();
    }

    public Item findItem(int id) {
        for (Item item : items) {
            if (item != null && item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    // Reads the file from internal storage, falling back to the assets.
    public final String readFile(Context context, String fileName) {
        try {
            FileInputStream stream = context.openFileInput(fileName);
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            return new String(bytes);
        } catch (IOException e) {
            try {
                InputStream stream = context.getAssets().open(fileName);
                byte[] bytes = new byte[stream.available()];
                stream.read(bytes);
                stream.close();
                return new String(bytes);
            } catch (IOException e1) {
                e1.printStackTrace();
                return null;
            }
        }
    }

    // Top-level tags with text go into values; item elements are collected into items.
    public void parse(Context context, String fileName) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            String xml = readFile(context, fileName);
            if (xml == null) {
                return;
            }
            rawXml = xml;
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType != XmlPullParser.START_TAG) {
                    eventType = parser.next();
                    continue;
                }
                String name = parser.getName();
                eventType = parser.next();
                if (HexDecryptUtils.decrypt(new byte[]{}, 42).equals(name)) {
                    continue;
                }
                if (HexDecryptUtils.decrypt(new byte[]{}, 215).equals(name)) {
                    Item item = null;
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            String field = parser.getName();
                            if (parser.next() == XmlPullParser.TEXT) {
                                String text = parser.getText();
                                if (text != null) {
                                    String value = text.trim();
                                    if (item == null) {
                                        item = new Item();
                                    }
                                    if (HexDecryptUtils.decrypt(new byte[]{}, 251).equals(field)) {
                                        item.setId(Integer.parseInt(value));
                                    } else if (HexDecryptUtils.decrypt(new byte[]{}, 90).equals(field)) {
                                        item.setNumber(Integer.parseInt(value));
                                    } else if (HexDecryptUtils.decrypt(new byte[]{}, 83).equals(field)) {
                                        item.setText(value);
                                    } else if (Base64DecryptUtils.decrypt(new byte[]{}, 37).equals(field)) {
                                        item.setExtra(value);
                                    } else if (Base64DecryptUtils.decrypt(new byte[]{}, 7).equals(field)) {
                                        item.setScale(Float.parseFloat(value));
                                    }
                                }
                            }
                        } else if (eventType == XmlPullParser.END_TAG
                                && HexDecryptUtils.decrypt(new byte[]{}, 205).equals(parser.getName())) {
                            if (item != null) {
                                items.add(item);
                            }
                            break;
                        }
                        eventType = parser.next();
                    }
                    continue;
                }
                if (eventType == XmlPullParser.TEXT) {
                    String text = parser.getText();
                    if (text != null) {
                        values.put(name, text.trim());
                    }
                }
            }
        } catch (Exception e) {
            Log.e(Base64DecryptUtils.decrypt(new byte[]{}, 167), e.toString());
        }
    }

    public static class Item {

        public int number;

        public int id;

        public String text = "";

        public String extra = "";

        public float scale = 0.0F;

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getExtra() {
            return extra;
        }

        public void setScale(float scale) {
            this.scale = scale;
        }

        public String describe() {
            return Base64DecryptUtils.decrypt(new byte[]{}, 47)
                    + id + Base64DecryptUtils.decrypt(new byte[]{}, 189) + number
                    + Base64DecryptUtils.decrypt(new byte[]{}, 49)
                    + text + Base64DecryptUtils.decrypt(new byte[]{}, 93) + extra
                    + Base64DecryptUtils.decrypt(new byte[]{}, 4) + scale
                    + Base64DecryptUtils.decrypt(new byte[]{}, 88);
        }

        public int getId() {
            return id;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getText() {
            return text;
        }

        public int getNumber() {
            return number;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
