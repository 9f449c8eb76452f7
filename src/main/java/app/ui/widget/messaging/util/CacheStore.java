package app.ui.widget.messaging.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.ui.widget.config.singleton.ConfigManager;

// Cached configs of one kind: the files in the app's folder of that name, each read as text.
public final class CacheStore {

    public static List<String> loadCachedList(Context context, ConfigManager config) throws IOException {
        List<String> list = new ArrayList<>();
        File[] files = new File(context.getFilesDir(), config.name).listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            if (file.isFile()) {
                byte[] bytes = new byte[(int) file.length()];
                InputStream in = new FileInputStream(file);
                try {
                    int read = 0;
                    while (read < bytes.length) {
                        read += in.read(bytes, read, bytes.length - read);
                    }
                } finally {
                    in.close();
                }
                list.add(new String(bytes, "UTF-8"));
            }
        }
        return list;
    }
}
