/*
 * Maps small integer ids to preference keys and stores ints and byte arrays through PrefsStore.
 * Each method picks its key in a switch on the id, with each key produced by a call to one of the
 * two decrypt helpers. Unknown ids make the setters do nothing and make the getters return 0 or an
 * empty array. Byte arrays pass through DeviceInfo.bytesToHex and are saved as strings, and
 * getBytes turns them back with hexToBytes. init has an empty body, so no call order is required.
 */
package app.sdk.core.core.data.storage;

import android.content.Context;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.device.info.DeviceInfo;

import app.sdk.core.storage.prefs.PrefsStore;

/**
 * Stores ints and byte arrays in preferences under keys chosen by id.
 */
public final class UnusedPlaceholder {

    /**
     * Empty body: nothing is prepared, so the other methods work whether or not this is called.
     */
    public static void init(Context context) {
    }

    public static void setInt(int id, int value) {

        String key = "";
        // Only ids 12 and 23 are stored; any other id returns before the store is touched.
        switch (id) {
            case 12:
                key = Base64DecryptUtils.decrypt(new byte[]{}, 128);
                break;
            case 23:
                key = Base64DecryptUtils.decrypt(new byte[]{}, 52);
                break;
            default:
                return;
        }
        PrefsStore.putInt(key, value);
    }

    public static int getInt(int id) {

        String key = "";
        // Exceptions from the key lookup or the store are printed and swallowed, so 0 comes back
        // for an unknown id, a missing value or a failure alike, and callers cannot tell these
        // apart.
        try {
            switch (id) {
                case 12:
                    key = HexDecryptUtils.decrypt(new byte[]{}, 83);
                    break;
                case 23:
                    key = Base64DecryptUtils.decrypt(new byte[]{}, 220);
                    break;
                default:
                    return 0;
            }

            return PrefsStore.getInt(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void setBytes(int id, byte[] bytes) {
        String key = "";
        // Six ids are accepted here (19, 20, 21, 22, 24, 25); 23 is an int id and falls to the
        // default, so nothing is written.
        switch (id) {
            case 19:
                key = HexDecryptUtils.decrypt(new byte[]{}, 26);
                break;
            case 21:
                key = Base64DecryptUtils.decrypt(new byte[]{}, 173);
                break;
            case 20:
                key = Base64DecryptUtils.decrypt(new byte[]{}, 203);
                break;
            case 22:
                key = Base64DecryptUtils.decrypt(new byte[]{}, 214);
                break;
            case 25:
                key = HexDecryptUtils.decrypt(new byte[]{}, 214);
                break;
            case 24:
                key = HexDecryptUtils.decrypt(new byte[]{}, 49);
                break;
            default:
                return;
        }

        // The array is kept as a string produced by bytesToHex, and getBytes reverses it with
        // hexToBytes.
        PrefsStore.putString(key, DeviceInfo.bytesToHex(bytes));
    }

    public static byte[] getBytes(int id) {
        String key = "";
        switch (id) {
            case 19:
                key = HexDecryptUtils.decrypt(new byte[]{}, 56);
                break;
            case 21:
                key = HexDecryptUtils.decrypt(new byte[]{}, 9);
                break;
            case 20:
                key = Base64DecryptUtils.decrypt(new byte[]{}, 211);
                break;
            case 22:
                key = Base64DecryptUtils.decrypt(new byte[]{}, 5);
                break;
            case 25:
                key = Base64DecryptUtils.decrypt(new byte[]{}, 152);
                break;
            case 24:
                key = HexDecryptUtils.decrypt(new byte[]{}, 224);
                break;
            default:
                // Unknown ids give a zero-length array rather than null, so callers can test the
                // length without a null check.
                return "".getBytes();
        }

        // When the preference is absent, the "" default is what gets passed to hexToBytes.
        return DeviceInfo.hexToBytes(PrefsStore.getString(key, ""));
    }
}
