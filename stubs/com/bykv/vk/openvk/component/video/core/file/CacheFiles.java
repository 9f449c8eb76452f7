// Stand-in for the vendor video-ad SDK's cache files: a video's data file and its download file.
package com.bykv.vk.openvk.component.video.core.file;

import java.io.File;

public class CacheFiles {
    public static File getDataFile(String dir, String name) {
        return new File(dir, name);
    }

    public static File getTempFile(String dir, String name) {
        return new File(dir, name + ".temp");
    }

    public static long getFileLength(String dir, String name) {
        return getDataFile(dir, name).length();
    }
}
