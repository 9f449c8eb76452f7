/*
 * Encrypts and decrypts short strings with an asymmetric key pair kept in a device key store under
 * a fixed alias. Both public methods load the store, call ensureKeyPresent to create the pair on
 * first use, then encrypt with the certificate's public key (Base64 output) or decrypt Base64
 * input with the private key. Key creation depends on API level: nothing below 18,
 * KeyPairGeneratorSpec from 18 up to but not including M, and a reflection-built spec from M on.
 * The public methods are static synchronized, so callers are serialized on the class and cannot
 * both generate the pair at once.
 */
package com.xiaomi.onetrack.crypto;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.util.Logger2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

public class RsaKeyStoreUtil {
    /**
     * Falls back to "" if createEmptyString's charset lookup throws. AesCipherUtil.sortAndHash
     * appends this value to its input.
     */
    public static final String EMPTY = createEmptyString();
    private static final String keyStoreType = Base64DecryptUtils.decrypt(new byte[]{}, 58);
    private static final String cipherTransformation = HexDecryptUtils.decrypt(new byte[]{}, 166);
    private static final String keyAliasType = Base64DecryptUtils.decrypt(new byte[]{}, 148);
    private static final String keyPairAlgorithm = HexDecryptUtils.decrypt(new byte[]{}, 184);

    /**
     * Returns null instead of throwing when the alias has no certificate, which happens when
     * ensureKeyPresent generated nothing, for example below API 18. Other failures propagate to
     * the caller.
     */
    public static synchronized String rsaEncrypt(Context context, String message) throws Exception {
        Cipher cipher = Cipher.getInstance(Base64DecryptUtils.decrypt(new byte[]{}, 40));
        KeyStore keyStore = KeyStore.getInstance(HexDecryptUtils.decrypt(new byte[]{}, 235));
        // A null stream makes load initialize the store from its provider instead of reading it
        // from a file.
        keyStore.load(null);
        ensureKeyPresent(context, keyStore);
        Certificate certificate = keyStore.getCertificate(HexDecryptUtils.decrypt(new byte[]{}, 224));
        if (certificate == null) {
            return null;
        }
        PublicKey publicKey = certificate.getPublicKey();
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] bytes = cipher.doFinal(
                message.getBytes(HexDecryptUtils.decrypt(new byte[]{}, 11)));
        // Base64.DEFAULT may insert line breaks. rsaDecrypt decodes with the same flag, so output
        // from this method is accepted unchanged.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Unlike rsaEncrypt, this method has no null check on the looked-up key, so a missing pair
     * ends in an exception thrown to the caller. The input must be Base64 text produced by
     * rsaEncrypt with the same stored pair.
     */
    public static synchronized String rsaDecrypt(Context context, String encryptedBase64)
            throws Exception {
        Cipher cipher = Cipher.getInstance(Base64DecryptUtils.decrypt(new byte[]{}, 191));
        KeyStore keyStore = KeyStore.getInstance(HexDecryptUtils.decrypt(new byte[]{}, 228));
        keyStore.load(null);
        ensureKeyPresent(context, keyStore);

        PrivateKey privateKey = (PrivateKey) keyStore
                .getKey(Base64DecryptUtils.decrypt(new byte[]{}, 161), null);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);

        byte[] encryptedBytes = Base64.decode(encryptedBase64, Base64.DEFAULT);
        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

        String plainText = new String(decryptedBytes,
                HexDecryptUtils.decrypt(new byte[]{}, 216));
        return plainText;
    }

    private static String createEmptyString() {
        byte[] bytes = new byte[]{};
        String result;
        try {
            result = new String(bytes, HexDecryptUtils.decrypt(new byte[]{}, 32));
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 1), e.getMessage());
            result = "";
        }
        return result;
    }

    /**
     * Generates the pair only when the alias is absent, so repeated calls reuse the existing key.
     * Every Throwable, including LinkageError from reflection, is logged and swallowed, so callers
     * carry on and find no key if generation failed.
     */
    private static void ensureKeyPresent(Context context, KeyStore keyStore) {
        try {
            if (!keyStore.containsAlias(Base64DecryptUtils.decrypt(new byte[]{}, 155))) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // Key pair generation in the key store needs API 18 or later
                    return;
                }
                // Below M the spec needs a Context and has no purpose flags. From M on,
                // generateKeyPairM builds the spec by reflection and needs no Context.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    generateKeyPairPreM(context);
                } else {
                    generateKeyPairM();
                }
            }
        } catch (Throwable e) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 25),
                    Base64DecryptUtils.decrypt(new byte[]{}, 18), e);
        }
    }

    /**
     * Creates the pair with a self-signed certificate that is valid from now for one year and uses
     * the fixed serial 1337. generateKeyPair stores the pair in the provider's key store, so its
     * return value is not needed.
     */
    @TargetApi(18)
    private static void generateKeyPairPreM(Context context)
            throws KeyStoreException, NoSuchProviderException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException {
        Calendar start = new GregorianCalendar();
        Calendar end = new GregorianCalendar();
        // The end date is the current time plus one calendar year.
        end.add(Calendar.YEAR, 1);

        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(HexDecryptUtils.decrypt(new byte[]{}, 177))
                .setSubject(new X500Principal(HexDecryptUtils.decrypt(new byte[]{}, 144)))
                .setSerialNumber(BigInteger.valueOf(1337))
                .setStartDate(start.getTime()).setEndDate(end.getTime()).build();
        KeyPairGenerator generator = KeyPairGenerator.getInstance(
                HexDecryptUtils.decrypt(new byte[]{}, 60), HexDecryptUtils.decrypt(new byte[]{}, 102));
        generator.initialize(spec);
        generator.generateKeyPair();
    }

    // Builds the key spec and generates the key pair through reflection
    private static void generateKeyPairM()
            throws ClassNotFoundException, NoSuchFieldException, IllegalAccessException,
            InvocationTargetException, InstantiationException, NoSuchMethodException,
            InvalidAlgorithmParameterException, NoSuchProviderException, NoSuchAlgorithmException,
            LinkageError {
        Class<?> builderClass = Class.forName(Base64DecryptUtils.decrypt(new byte[]{}, 37));
        if (builderClass == null) {
            return;
        }
        // The builder takes the alias string and an int bitmask of purposes.
        Constructor<?> builderConstrutor = builderClass
                .getConstructor(String.class, int.class);
        Class<?> keyPropertiesClass = Class.forName(Base64DecryptUtils.decrypt(new byte[]{}, 145));

        Field purposeEncrypt = keyPropertiesClass.getDeclaredField(HexDecryptUtils.decrypt(new byte[]{}, 18));
        // getInt(null) reads a static int constant, which is why no instance is passed.
        Object purposeEncryptValue = purposeEncrypt.getInt(null);
        Field purposeDecrypt = keyPropertiesClass
                .getDeclaredField(Base64DecryptUtils.decrypt(new byte[]{}, 136));
        Object purposeDecryptValue = purposeDecrypt.getInt(null);
        // OR-ing the two purpose flags lets the one key both encrypt and decrypt, matching how
        // rsaEncrypt and rsaDecrypt use it.
        Object builderInstance = builderConstrutor.newInstance(HexDecryptUtils.decrypt(new byte[]{}, 138),
                (int) purposeEncryptValue | (int) purposeDecryptValue);
        Method setDigests = builderClass.getMethod(HexDecryptUtils.decrypt(new byte[]{}, 97), String[].class);
        // Both digest names are read as static String constants and passed as a single String[]
        // argument. The (Object) cast stops the array from being spread into separate varargs.
        setDigests.invoke(builderInstance,
                (Object) new String[]{
                        (String) keyPropertiesClass.getDeclaredField(
                                Base64DecryptUtils.decrypt(new byte[]{}, 148)).get(null),
                        (String) keyPropertiesClass.getDeclaredField(
                                Base64DecryptUtils.decrypt(new byte[]{}, 43)).get(null)});
        Method setEncryptionPadding = builderClass
                .getMethod(HexDecryptUtils.decrypt(new byte[]{}, 114),
                        String[].class);
        setEncryptionPadding.invoke(builderInstance,
                (Object) new String[]{
                        (String) keyPropertiesClass.getDeclaredField(
                                HexDecryptUtils.decrypt(new byte[]{}, 125)).get(null)});
        Method setBlockModes = builderClass
                .getMethod(HexDecryptUtils.decrypt(new byte[]{}, 106));
        // The return value of this no-argument method is what initialize later receives as its
        // AlgorithmParameterSpec, so the call must produce the finished spec, not just the
        // builder.
        Object finalBuilderInstace = setBlockModes.invoke(builderInstance);

        Class<?> keyPairGeneratorClass = Class.forName(Base64DecryptUtils.decrypt(new byte[]{}, 24));
        if (keyPairGeneratorClass == null) {
            return;
        }
        Method getMethods = keyPairGeneratorClass
                .getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 197),
                        String.class, String.class);
        // A static factory taking two strings, invoked with a null receiver. The result is cast to
        // KeyPairGenerator for the direct generateKeyPair call.
        KeyPairGenerator keyPairGeneratorInstance = (KeyPairGenerator) getMethods.invoke(null,
                HexDecryptUtils.decrypt(new byte[]{}, 61), HexDecryptUtils.decrypt(new byte[]{}, 186));
        Method initializeMethod = keyPairGeneratorClass
                .getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 75),
                        AlgorithmParameterSpec.class);
        initializeMethod.invoke(keyPairGeneratorInstance, finalBuilderInstace);
        // The provider stores the generated pair under the alias given in the spec, which
        // ensureKeyPresent and the public methods later look up.
        keyPairGeneratorInstance.generateKeyPair();
    }

}
