package sdk.core.core.core.core.assets.download;

import java.io.File;

/**
 * A disk cache of assets: its folder.
 */
public abstract class AbstractApiRequest {
    public final File dir;

    public AbstractApiRequest(File dir) {
        this.dir = dir;
    }
}
