/*
 * Returns the text of each asset in the folder whose name ends in .xml, matched case-sensitively,
 * decoded as UTF-8 in listing order.
 */
package app.ad.banner.core.util;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

// Reads every XML file of an assets folder as text: the ad sources' config entries.
public class XmlConfigReader {
    public static List<String> readAll(Application application, String folder) throws IOException {
        List<String> entries = new ArrayList<>();
        for (String name : application.getAssets().list(folder)) {
            if (!name.endsWith(".xml")) {
                continue;
            }
            String path = folder.isEmpty() ? name : folder + "/" + name;
            // Each stream closes even on failure, but any IOException aborts the whole read with
            // no partial list.
            try (InputStream in = application.getAssets().open(path)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // Decoding after all bytes are collected keeps multi-byte characters intact across
                // 4096-byte reads.
                entries.add(out.toString("UTF-8"));
            }
        }
        return entries;
    }
}
