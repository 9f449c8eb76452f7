/*
 * Checks and deletes files by path. A null or empty path counts as missing, and both methods then
 * return false without touching the file system.
 */
package adsdk.core.ads.internal.feature.util.file;

import android.text.TextUtils;

import java.io.File;

public final class FileUtils {
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean delete(String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }
}
