package adsdk.core.shared.base.common.util;

import android.content.Context;

import com.android.lib.string.decrypt.HexDecryptUtils;

import java.io.File;

/**
 * Helpers for application file directories
 */
public final class AdManager {
    
    /**
     * Get sub-directory under application files directory
     *
     * @param context    Application context
     * @param subDirName Sub-directory name
     * @return Absolute path of sub-directory (Note: Directory will be created automatically)
     */
    public static String getFilesDir(Context context, String subDirName) {
        File file = new File(context.getFilesDir(), subDirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Get sub-directory under application external folder directory (the files directory while external storage is away)
     *
     * @param context Application context
     * @return Absolute path of sub-directory (Note: Directory will be created automatically)
     */
    public static String getExternalDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        File file = new File((dir != null ? dir : context.getFilesDir()).getAbsolutePath(),
                HexDecryptUtils.decrypt(new byte[]{}, 13));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
