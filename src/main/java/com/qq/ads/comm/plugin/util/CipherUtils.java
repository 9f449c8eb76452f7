/*
 * Holds static cipher material, namely a Base64-decoded key, a two-byte iv and a formatted
 * directory name, and exposes encrypt and decrypt entry points. Each entry point forwards to
 * gdtadv.getobjresult with its own numeric index and casts the returned object. The checked
 * variants declare CipherException or CryptoException, while encryptQuiet and decryptQuiet declare
 * no exception.
 */
package com.qq.ads.comm.plugin.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.util.Base64;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import javax.crypto.Cipher;

import yaq.gdtadv;

public class CipherUtils {
  /**
   * Set once by the static initializer below, before any method of the class can run.
   */
  public static final byte[] decodedKey;
  public static Cipher encryptCipher;
  public static Cipher decryptCipher;
  public static final byte[] iv = {
      (byte) 0x5b, (byte) -62};
  public static final String cacheDirName =
      String.format(Base64DecryptUtils.decrypt(new byte[]{},
          239), HexDecryptUtils.decrypt(new byte[]{},
          250));

  static {
    // Base64.decode throws IllegalArgumentException on malformed input, and that would make class
    // initialization fail with ExceptionInInitializerError.
    decodedKey = Base64.decode(HexDecryptUtils.decrypt(new byte[]{},
        147), Base64.DEFAULT);
  }

  public static Cipher createCipher() throws CipherException {
    // Each entry point passes its argument, if it has one, inside an Object array and casts the
    // result; a result of another type throws ClassCastException.
    return (Cipher) gdtadv.getobjresult(225, 1);
  }

  public static byte[] encrypt(byte[] data) throws CipherException {
    return (byte[]) gdtadv.getobjresult(226, 1, new Object[]{data});
  }

  @SuppressLint({"TrulyRandom"})
  public static Cipher createSecureCipher() throws CipherException {
    return (Cipher) gdtadv.getobjresult(227, 1);
  }

  public static byte[] decrypt(byte[] data) throws CipherException {
    return (byte[]) gdtadv.getobjresult(228, 1, new Object[]{data});
  }

  public static byte[] getKey() {
    return (byte[]) gdtadv.getobjresult(229, 1);
  }

  public static byte[] encryptWithKey(byte[] data) throws CryptoException {
    return (byte[]) gdtadv.getobjresult(230, 1, new Object[]{data});
  }

  @TargetApi(9)
  public static byte[] decryptWithKey(byte[] data) throws CryptoException {
    return (byte[]) gdtadv.getobjresult(231, 1, new Object[]{data});
  }

  public static byte[] encryptQuiet(byte[] data) {
    return (byte[]) gdtadv.getobjresult(232, 1, new Object[]{data});
  }

  public static byte[] decryptQuiet(byte[] data) {
    return (byte[]) gdtadv.getobjresult(233, 1, new Object[]{data});
  }


  /**
   * Checked exceptions that carry a message and a cause. The cipher methods declare
   * CipherException and the key-based methods declare CryptoException.
   */
  public static class CipherException extends Exception {
    public CipherException(String msg, Throwable cause) {
      super(msg, cause);
    }
  }

  public static class CryptoException extends Exception {
    public CryptoException(String msg, Throwable cause) {
      super(msg, cause);
    }
  }
}
