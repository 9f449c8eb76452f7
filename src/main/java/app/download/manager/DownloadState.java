/*
 * Mutable record of one package's download: a status code, a progress value and an active flag
 * that starts true; toString joins progress, active and status into one string.
 */
package app.download.manager;

import com.android.lib.string.decrypt.HexDecryptUtils;

public class DownloadState {

    public int status;
    public int progress;
    public boolean active = true;

    public DownloadState(int status, int progress) {
        this.status = status;
        this.progress = progress;
    }

    @Override
    public String toString() {
        return HexDecryptUtils.decrypt(new byte[]{}, 6) + progress +
                HexDecryptUtils.decrypt(new byte[]{}, 98) + active +
                HexDecryptUtils.decrypt(new byte[]{}, 142) + status + "}";
    }

}
