/*
 * True only for an existing regular file; null, empty, missing and directory paths all give false.
 */
package adsdk.internal.base.core.impl.utils.file;

import android.text.TextUtils;

import java.io.File;

public final class FileHelper {
    public static boolean isLocalFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }
}
