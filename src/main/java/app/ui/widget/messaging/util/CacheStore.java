/*
 * Reads every file in a named folder under the app's files dir and returns their contents as UTF-8
 * strings, in the order listFiles gives.
 */
package app.ui.widget.messaging.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// Cached config texts: the files of one folder in the app's files dir.
public class CacheStore {

    public static List<String> loadCachedList(Context context, String name) throws IOException {
        List<String> list = new ArrayList<>();
        File[] files = new File(context.getFilesDir(), name).listFiles();
        // listFiles returns null when the folder is missing or is not a directory, which yields an
        // empty list.
        if (files == null) {
            return list;
        }
        for (File file : files) {
            byte[] bytes = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int read = 0;
                // A read may return fewer bytes than asked for, so this loops until the buffer is
                // full.
                while (read < bytes.length) {
                    read += in.read(bytes, read, bytes.length - read);
                }
            } finally {
                in.close();
            }
            list.add(new String(bytes, "UTF-8"));
        }
        return list;
    }
}
