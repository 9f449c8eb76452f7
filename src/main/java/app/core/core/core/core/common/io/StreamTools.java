/*
 * Stream helpers: readBytes drains an InputStream into a byte array and always closes it through
 * closeQuietly, which logs any close failure instead of throwing.
 */
package app.core.core.core.core.common.io;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;

import app.core.core.core.core.common.AppLog;

public final class StreamTools {



    // Reads the stream to its end and closes it; returns null if reading fails.
    public static byte[] readBytes(InputStream inputStream) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        try {
            // The loop ends at end of stream (-1); a blocking read into this 8192-byte buffer
            // otherwise returns at least one byte.
            while ((read = inputStream.read(buffer, 0, buffer.length)) > 0) {
                baos.write(buffer, 0, read);
            }
            return baos.toByteArray();
        } catch (Exception e) {
            AppLog.error(Base64DecryptUtils.decrypt( new byte[]{}, 165), HexDecryptUtils.decrypt(new byte[]{},216), e);
        } finally {
            // This runs on both success and failure, so the caller's stream is closed even after
            // the array has been returned.
            closeQuietly(inputStream);
            closeQuietly(baos);
        }
        return null;
    }


    /**
     * Null is ignored and a failing close is only logged, so this can be called from finally
     * blocks without masking another exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                AppLog.error(HexDecryptUtils.decrypt(new byte[]{},163),HexDecryptUtils.decrypt( new byte[]{},0), e);
            }
        }
    }
}
