/*
 * Reads XML with the DOM parser into a map from each direct child element of the root to the value
 * of that child's first node. parse returns null for empty input or a failed load, so a non-null
 * result has loaded successfully. get falls back to a caller's default for absent names. External
 * entity features are switched off before the builder is created.
 */
package app.sdk.core.core.parse;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class AppHolder {

    public final HashMap<String, String> values = new HashMap<>();

    public static AppHolder parse(String xmlStr) {
        if (TextUtils.isEmpty(xmlStr)) {
            return null;
        }

        final AppHolder config = new AppHolder();

        if (config.load(xmlStr)) {
            return config;
        }

        return null;
    }

    public String get(String key, String defaultValue) {
        // containsKey means a name stored with a null value returns null, not the default.
        if (values.containsKey(key)) {
            return values.get(key);
        }

        return defaultValue;
    }

    /**
     * Adds to values without clearing them. Entries are added only after the whole document has
     * parsed, so a failed call adds nothing.
     */
    public final boolean load(String document) {
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        try {
            // keep external entities from being resolved
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
            // the parser does not support these features; its defaults apply
        }
        DocumentBuilder builder;
        try {
            builder = builderFactory.newDocumentBuilder();
            Document doc = builder.parse(new ByteArrayInputStream(document.getBytes()));
            Element element = doc.getDocumentElement();
            if (element != null) {
                NodeList list = element.getChildNodes();
                // Only direct children of the root are read, and a repeated name keeps the last
                // value seen.
                for (int i = 0; i < list.getLength(); i++) {
                    Node node = list.item(i);
                    if (node != null && node.getNodeType() == Node.ELEMENT_NODE) {
                        Element item = (Element) node;
                        // Elements with no child are skipped. For example, <a>x</a> gives "a" ->
                        // "x", <b/> adds nothing, and <c><d>y</d></c> gives "c" -> null, because
                        // an element node has no node value.
                        if (item.getFirstChild() != null) {
                            values.put(item.getNodeName(), item.getFirstChild().getNodeValue());
                        }
                    }
                }
            }
        } catch (ParserConfigurationException | SAXException | IOException e) {
            e.printStackTrace();
            // false makes parse return null.
            return false;
        }

        return true;
    }
}
