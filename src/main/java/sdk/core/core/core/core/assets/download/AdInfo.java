/*
 * Pairs a cache folder with a maximum size in bytes, and create builds the folder's File from a
 * path string.
 */
package sdk.core.core.core.core.assets.download;

import java.io.File;

/**
 * An asset cache bounded in bytes.
 */
public class AdInfo extends AbstractApiRequest {
    public final long maxSize;

    public AdInfo(File dir, long maxSize) {
        super(dir);
        this.maxSize = maxSize;
    }

    public static AdInfo create(String dir, long maxSize) {
        return new AdInfo(new File(dir), maxSize);
    }
}
