// Stand-in for the vendor ad SDK's disk cache service: copies a downloaded file into the app's cache dir.
package com.miui.zeus.mimo.sdk.server.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class MsaDiskLruCacheProxyService {

    private final File dir;

    public MsaDiskLruCacheProxyService(Context context) {
        dir = new File(context.getCacheDir(), "mimo");
        dir.mkdirs();
    }

    /** Caches the file {source, key}; 0 when done, -1 when not. */
    public int a(String[] request) {
        try {
            Files.copy(new File(request[0]).toPath(), new File(dir, request[1]).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Caches it at once; same answer as a(). */
    public int b(String[] request) {
        return a(request);
    }
}
