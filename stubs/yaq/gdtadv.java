// Stand-in for the ad SDK's native dispatcher, which holds by index the bodies of Java methods kept in
// native code (CipherUtils, WifiScanUtil, NativeCrypto, DeviceUtils.getImei, SettingsManager). Each index
// that a caller reaches gets the body its method's name, types and callers ask for. The native code's
// cipher name is not known: every cipher body here uses a name of its own, AES/ECB/PKCS5Padding. The
// CipherUtils bodies take CipherUtils' hidden key (empty here), so they fail; the NativeCrypto bodies take
// NativeCrypto.resolvedValue, the settings JSON's value under a hidden name (else a hidden default; both
// names are empty here), so with a 16-, 24- or 32-byte key in the settings they encrypt and decrypt.
package yaq;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.qq.ads.comm.plugin.util.CipherUtils;
import com.qq.ads.comm.plugin.util.NativeCrypto;
import com.qq.ads.comm.plugin.util.SettingsManager;
import com.qq.e.comm.plugin.core.SdkContext;

import java.security.InvalidKeyException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class gdtadv {

    public static Object getobjresult(int index, int kind, Object... args) {
        switch (index) {
            case 225:
            case 227:
                return cipher(index == 225 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, CipherUtils.getKey(), null, index);
            case 226:
            case 230:
            case 232:
                return cipher(Cipher.ENCRYPT_MODE, CipherUtils.getKey(), (byte[]) args[0], index);
            case 228:
            case 231:
            case 233:
                return cipher(Cipher.DECRYPT_MODE, CipherUtils.getKey(), (byte[]) args[0], index);
            case 229:
                return CipherUtils.decodedKey;
            case 250:
                WifiManager wifi = (WifiManager) ((Context) args[0]).getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
                return info == null ? null : info.getBSSID();
            case 260:
                return NativeCrypto.resolvedValue;
            case 261:
                return String.format(NativeCrypto.templateString, args[0]);
            case 262:
            case 264:
                return cipher(index == 262 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, NativeCrypto.resolvedValue.getBytes(), (byte[]) args[0], index);
            case 263:
                byte[] plain = (byte[]) cipher(Cipher.DECRYPT_MODE, NativeCrypto.resolvedValue.getBytes(), Base64.decode((String) args[0], Base64.NO_WRAP), 233);
                return plain == null ? null : new String(plain);
            case 265:
                try {
                    return ((TelephonyManager) SdkContext.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE)).getImei();
                } catch (SecurityException e) {
                    return null;
                }
            case 289:
                return SettingsManager.InstanceHolder.getInstance();
            case 291:
                SettingsManager manager = (SettingsManager) args[0];
                manager.pendingItems = new CopyOnWriteArrayList<>();
                manager.counts = new ConcurrentHashMap<>();
                manager.enabled = true;
                return null;
            case 293:
                Integer index2 = ((SettingsManager) args[0]).counts.get((String) args[1]);
                return index2 == null ? 0 : index2;
            case 294:
                ((SettingsManager) args[0]).counts.clear();
                ((SettingsManager) args[0]).pendingItems.clear();
                return null;
            case 295:
                ((SettingsManager) args[0]).counts.put((String) args[1], (Integer) args[2]);
                return null;
            case 296:
                return ((SettingsManager) args[0]).counts.size();
            default:
                throw new UnsupportedOperationException("no body for native index " + index);
        }
    }

    public static boolean getZresult(int index, int kind, Object... args) {
        return (Boolean) getobjresult(index, kind, args);
    }

    public static int getIresult(int index, int kind, Object... args) {
        return (Integer) getobjresult(index, kind, args);
    }

    public static void getVresult(int index, int kind, Object... args) {
        getobjresult(index, kind, args);
    }

    /** A cipher with the given key, or its result for data; the quiet forms (232, 233) answer null on failure. */
    private static Object cipher(int mode, byte[] key, byte[] data, int index) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return data == null ? cipher : cipher.doFinal(data);
        } catch (Exception e) {
            if (index == 232 || index == 233) {
                return null;
            }
            Exception thrown = index >= 262 ? new InvalidKeyException(e.getMessage(), e)
                    : index >= 230 ? new CipherUtils.CryptoException(e.getMessage(), e) : new CipherUtils.CipherException(e.getMessage(), e);
            throw gdtadv.<RuntimeException>sneaky(thrown);
        }
    }

    /** Throws a checked exception from here, as native code may. */
    @SuppressWarnings("unchecked")
    private static <T extends Exception> T sneaky(Exception e) throws T {
        throw (T) e;
    }
}
