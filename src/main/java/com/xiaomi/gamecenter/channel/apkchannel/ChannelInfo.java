package com.xiaomi.gamecenter.channel.apkchannel;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.channel.apkchannel.util.HexUtils;
import com.xiaomi.gamecenter.channel.apkchannel.zip.EocdLocator;
import com.xiaomi.gamecenter.channel.apkchannel.zip.ZipFormatException;
import com.xiaomi.gamecenter.channel.apkchannel.zip.ZipUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ChannelInfo {
    public Parts first;
    public Parts second;
    public Parts third;
    public Parts fourth;

    public ChannelInfo() {
    }

    public static String readChannelComment(File apk) throws Exception {
        String comment = "";
        RandomAccessFile raf = null;

        try {
            raf = new RandomAccessFile(apk, HexDecryptUtils.decrypt(new byte[]{}, 187));
            long fileLength = raf.length();
            byte[] buf = ChannelMagic.MAGIC;
            byte[] magicBytes = new byte[6];
            long magicOffset = fileLength - 6L;
            raf.seek(magicOffset);
            raf.readFully(magicBytes);
            if (!matchesMagic(magicBytes)) {
                throw new Exception(HexDecryptUtils.decrypt(new byte[]{}, 230));
            } else {
                long lenOffset = magicOffset - 2L;
                raf.seek(lenOffset);
                short encLen = readShortLittleEndian(raf);
                if (encLen <= 0) {
                    throw new Exception(Base64DecryptUtils.decrypt(new byte[]{}, 159));
                } else {
                    raf.seek(lenOffset - encLen);
                    byte[] encBytes = new byte[encLen];
                    raf.readFully(encBytes);
                    byte[] decrypted = decryptChannel(encBytes);
                    comment = new String(decrypted, HexDecryptUtils.decrypt(new byte[]{}, 141));
                    return comment;
                }
            }
        } finally {
            if (raf != null) {
                raf.close();
            }
        }
    }

    public static String computeFileDigest(String filePath, String algorithm) throws IOException, NoSuchAlgorithmException {
        RandomAccessFile raf = new RandomAccessFile(filePath, Base64DecryptUtils.decrypt(new byte[]{}, 91));
        long fileLength = raf.length();
        byte[] buf = ChannelMagic.MAGIC;
        byte[] magicBytes = new byte[6];
        long magicOffset = fileLength - 6L;
        raf.seek(magicOffset);
        raf.readFully(magicBytes);
        if (!matchesMagic(magicBytes)) {
            raf.close();
            return null;
        } else {
            raf.seek(magicOffset - 2L);
            short encLen = readShortLittleEndian(raf);
            if (encLen <= 0) {
                raf.close();
                return null;
            } else {
                // 摘要范围不含注释长度字段及其后的渠道信息
                long digestLength = (Long) EocdLocator.find(raf).second() + 20L;
                raf.seek(0L);
                MessageDigest md = MessageDigest.getInstance(algorithm);
                byte[] buffer = new byte[8192];
                long totalRead = 0L;

                long toRead;
                int n;
                for(int r; totalRead < digestLength; totalRead += (long)r) {
                    toRead = digestLength - totalRead;
                    if (toRead > 8192L) {
                        toRead = 8192L;
                    }

                    n = (int)toRead;
                    r = raf.read(buffer, 0, n);
                    if (r == -1) {
                        break;
                    }

                    md.update(buffer, 0, r);
                }

                // 以长度为 0 的注释长度字段补齐
                md.update((byte)0);
                md.update((byte)0);
                raf.close();
                byte[] digestBytes = md.digest();
                return HexUtils.toHex(digestBytes);
            }
        }
    }

    private static short readShortLittleEndian(DataInput in) throws IOException {
        byte[] buf = new byte[2];
        in.readFully(buf);
        return ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    private static void writeShortLittleEndian(int value, DataOutput out) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        bb.putShort((short)value);
        out.write(bb.array());
    }

    public static void writeChannelComment(File apk, String comment) throws Exception {
        if (apk != null && apk.exists() && apk.isFile() && comment != null && !comment.isEmpty()) {
            byte[] encryptedBytes = encryptChannel(comment);
            Parts parts;
            if (apk != null && apk.exists() && apk.isFile()) {
                try (RandomAccessFile reader = new RandomAccessFile(apk, HexDecryptUtils.decrypt(new byte[]{}, 27))) {
                    parts = EocdLocator.find(reader);
                    if (ZipUtils.isZip64(reader, ((Long) parts.second()).longValue())) {
                        throw new ZipFormatException(Base64DecryptUtils.decrypt(new byte[]{}, 231));
                    }
                }
            } else {
                parts = null;
            }
            if (((ByteBuffer) parts.first()).remaining() == 22) {
                RandomAccessFile raf = new RandomAccessFile(apk, Base64DecryptUtils.decrypt(new byte[]{}, 46));
                raf.seek(apk.length() - 2L);
                // 写入包括魔数部分在内的总长度
                int totalLength = encryptedBytes.length + 2 + 6;
                writeShortLittleEndian(totalLength, raf);
                // 写入加密后的注释内容
                raf.write(encryptedBytes);
                // 写入内容长度
                writeShortLittleEndian(encryptedBytes.length, raf);
                // 写入魔数
                raf.write(ChannelMagic.MAGIC);
                raf.close();
            } else if (!hasMagicAtEnd(apk)) {
                int existingCommentLen = ZipUtils.getUnsignedShort((ByteBuffer) parts.first(), 20);
                // 原始注释长度 + 加密后的长度 + 魔数长度+两个字节
                int totalCommentLen = existingCommentLen + encryptedBytes.length + 2 + 6;
                RandomAccessFile raf = new RandomAccessFile(apk, Base64DecryptUtils.decrypt(new byte[]{}, 16));
                raf.seek((Long) parts.second() + 22L - 2L);
                writeShortLittleEndian(totalCommentLen, raf);
                raf.seek((Long) parts.second() + 22L + existingCommentLen);
                raf.write(encryptedBytes);
                writeShortLittleEndian(encryptedBytes.length, raf);
                raf.write(ChannelMagic.MAGIC);
                raf.close();
            }

        } else {
            throw new Exception(HexDecryptUtils.decrypt(new byte[]{}, 10) + apk + HexDecryptUtils.decrypt(new byte[]{}, 128) + comment);
        }
    }

    public static byte[] encryptChannel(String channel) throws Exception {
        try {
            byte[] key = hexToBytes(HexDecryptUtils.decrypt(new byte[]{}, 224));
            if (key == null) {
                System.out.print(Base64DecryptUtils.decrypt(new byte[]{}, 186));
                throw new Exception(HexDecryptUtils.decrypt(new byte[]{}, 188));
            } else if (key.length != 16) {
                throw new Exception(HexDecryptUtils.decrypt(new byte[]{}, 43));
            } else {
                SecretKeySpec secretKeySpec = new SecretKeySpec(key, HexDecryptUtils.decrypt(new byte[]{}, 225));
                Cipher cipher = Cipher.getInstance(HexDecryptUtils.decrypt(new byte[]{}, 92));
                cipher.init(1, secretKeySpec);
                byte[] dst = cipher.doFinal(channel.getBytes(Base64DecryptUtils.decrypt(new byte[]{}, 81)));
                return dst;
            }
        } catch (Exception e) {
            System.out.println(HexDecryptUtils.decrypt(new byte[]{}, 43));
            throw new Exception(HexDecryptUtils.decrypt(new byte[]{}, 206), e);
        }
    }

    public static byte[] decryptChannel(byte[] src) throws Exception {
        try {
            byte[] key = hexToBytes(Base64DecryptUtils.decrypt(new byte[]{}, 236));
            if (key == null) {
                System.out.print(HexDecryptUtils.decrypt(new byte[]{}, 182));
                throw new Exception(Base64DecryptUtils.decrypt(new byte[]{}, 143));
            } else if (key.length != 16) {
                throw new Exception(HexDecryptUtils.decrypt(new byte[]{}, 152));
            } else {
                SecretKeySpec secretKeySpec = new SecretKeySpec(key, Base64DecryptUtils.decrypt(new byte[]{}, 103));
                Cipher cipher = Cipher.getInstance(HexDecryptUtils.decrypt(new byte[]{}, 95));
                cipher.init(2, secretKeySpec);
                byte[] dst = cipher.doFinal(src);
                return dst;
            }
        } catch (Exception e) {
            System.out.println(HexDecryptUtils.decrypt(new byte[]{}, 190));
            throw new Exception(Base64DecryptUtils.decrypt(new byte[]{}, 129), e);
        }
    }

    public static boolean removeChannelComment(File apk) throws Exception {
        if (apk != null && apk.exists() && apk.isFile()) {
            RandomAccessFile raf = null;

            boolean removed;
            try {
                raf = new RandomAccessFile(apk, Base64DecryptUtils.decrypt(new byte[]{}, 33));
                long fileLength = raf.length();
                byte[] magic = ChannelMagic.MAGIC;
                byte[] magicBytes = new byte[6];
                long magicOffset = fileLength - 6L;
                raf.seek(magicOffset);
                raf.readFully(magicBytes);
                if (!matchesMagic(magicBytes)) {
                    throw new Exception(HexDecryptUtils.decrypt(new byte[]{}, 114));
                }

                long lenOffset = magicOffset - 2L;
                raf.seek(lenOffset);
                short total = readShortLittleEndian(raf);
                if (total <= 0) {
                    throw new Exception(HexDecryptUtils.decrypt(new byte[]{}, 49));
                }

                Parts eocd = EocdLocator.find(raf);
                raf.seek((Long) eocd.second() + 20L);
                writeShortLittleEndian(ZipUtils.getUnsignedShort((ByteBuffer) eocd.first(), 20) - total - 2 - 6, raf);
                int totalRemoveLength = total + 6 + 2;

                raf.setLength(apk.length() - totalRemoveLength);
                raf.close();
                removed = true;
            } finally {
                if (raf != null) {
                    raf.close();
                }

            }

            return removed;
        } else {
            throw new Exception(Base64DecryptUtils.decrypt(new byte[]{}, 61) + apk);
        }
    }

    private static boolean matchesMagic(byte[] data) {
        if (data.length != 6) {
            return false;
        } else {
            for(int i = 0; i < 6; ++i) {
                if (data[i] != ChannelMagic.MAGIC[i]) {
                    return false;
                }
            }

            return true;
        }
    }

    public static byte[] hexToBytes(String str) {
        byte[] bytes = null;
        int len = str.length();
        if (len % 2 == 1) {
            return bytes;
        } else {
            len /= 2;
            bytes = new byte[len];

            for(int i = 0; i != len; ++i) {
                int start = i << 1;
                bytes[i] = (byte)Integer.parseInt(str.substring(start, start + 2), 16);
            }

            return bytes;
        }
    }

    public static boolean clearChannelComment(File apk) throws Exception {
        if (apk != null && apk.exists() && apk.isFile()) {
            readChannelComment(apk);
            RandomAccessFile raf = null;

            boolean cleared;
            try {
                raf = new RandomAccessFile(apk, HexDecryptUtils.decrypt(new byte[]{}, 145));
                long fileLength = raf.length();
                byte[] magic = ChannelMagic.MAGIC;
                byte[] magicBytes = new byte[6];
                long magicOffset = fileLength - 6L;
                raf.seek(magicOffset);
                raf.readFully(magicBytes);
                if (!matchesMagic(magicBytes)) {
                    throw new Exception(Base64DecryptUtils.decrypt(new byte[]{}, 173));
                }

                long lenOffset = magicOffset - 2L;
                raf.seek(lenOffset);
                short total = readShortLittleEndian(raf);
                if (total <= 0) {
                    throw new Exception(Base64DecryptUtils.decrypt(new byte[]{}, 248));
                }

                Parts eocd = EocdLocator.find(raf);
                raf.seek((Long) eocd.second() + 20L);
                writeShortLittleEndian(ZipUtils.getUnsignedShort((ByteBuffer) eocd.first(), 20) - total - 2 - 6, raf);
                int removeLength = total + 6 + 2;
                long newLength =  apk.length() - removeLength;
                raf.setLength(newLength);
                raf.close();
                cleared = true;
            } finally {
                if (raf != null) {
                    raf.close();
                }

            }


            return cleared;
        } else {
            throw new Exception(Base64DecryptUtils.decrypt(new byte[]{}, 37) + apk);
        }
    }

    public static boolean hasJarSignature(File apk) {
        try (JarFile jar = new JarFile(apk)) {
            JarEntry CERT_RSA_Entry = jar.getJarEntry(Base64DecryptUtils.decrypt(new byte[]{}, 165));
            Enumeration<JarEntry> enumration = jar.entries();

            JarEntry CERT_SF_Entry = null;
            while (enumration.hasMoreElements()) {
                JarEntry entry = enumration.nextElement();
                if (entry.getName().matches(HexDecryptUtils.decrypt(new byte[]{}, 55))) {
                    CERT_SF_Entry = jar.getJarEntry(entry.getName());
                    break;
                }
            }

            if (CERT_RSA_Entry != null && CERT_SF_Entry != null) {
                return true;
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean hasMagicAtEnd(File f) throws IOException {
        RandomAccessFile raf = null;

        boolean hasMagic;
        try {
            raf = new RandomAccessFile(f, HexDecryptUtils.decrypt(new byte[]{}, 127));
            long fileLength = raf.length();
            byte[] magic = ChannelMagic.MAGIC;
            byte[] magicBytes = new byte[6];
            long offset = fileLength - 6L;
            raf.seek(offset);
            raf.readFully(magicBytes);
            hasMagic = matchesMagic(magicBytes);
        } finally {
            if (raf != null) {
                raf.close();
            }

        }

        return hasMagic;
    }

    @Override
    public String toString() {
        return HexDecryptUtils.decrypt(new byte[]{}, 82) + this.first + HexDecryptUtils.decrypt(new byte[]{}, 177) + this.second + Base64DecryptUtils.decrypt(new byte[]{}, 60) + this.third + HexDecryptUtils.decrypt(new byte[]{}, 116) + this.fourth;
    }
}
