/*
 * Drives the APK channel tool against small files built in a temporary folder. Some are plain ZIPs
 * with an optional comment. Others are ZIPs with an APK Signing Block of chosen ID-value entries
 * spliced in before the central directory. Each test calls one of the tool's entry points
 * (ChannelInfo, Dispatcher, EntryRemover, EntryReader, TextFiles, ArchiveParser, EocdLocator) and
 * checks the exception thrown or the value returned. Where a job would write, the test also checks
 * that the input bytes are unchanged or that no output file appears. Parsing steps that need no
 * key or mode are checked down to the exact byte layout.
 */
package com.xiaomi.gamecenter.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.xiaomi.gamecenter.channel.apkchannel.ArchiveParser;
import com.xiaomi.gamecenter.channel.apkchannel.ChannelInfo;
import com.xiaomi.gamecenter.channel.apkchannel.Parts;
import com.xiaomi.gamecenter.channel.apkchannel.errors.ArchiveUpdateException;
import com.xiaomi.gamecenter.channel.apkchannel.zip.EocdLocator;
import com.xiaomi.gamecenter.channel.archive.ArchiveEntry;
import com.xiaomi.gamecenter.channel.archive.ArchiveFile;
import com.xiaomi.gamecenter.channel.archive.Dispatcher;
import com.xiaomi.gamecenter.channel.archive.EntryRemover;
import com.xiaomi.gamecenter.channel.reader.EntryReader;
import com.xiaomi.gamecenter.channel.reader.TextFiles;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

// The APK channel tool on small ZIP / APK-shaped files. Its RAF modes, AES key and cipher names are
// hidden strings (empty here), so each job runs up to that point and stops there.
public class ChannelToolTest {
    /**
     * Entry IDs for the built signing blocks. The tests pass them to the tool as the channel entry
     * and the signature entry, and apk() writes one value for each ID it is given.
     */
    private static final int CHANNEL_ID = 1296648281;
    private static final int V2_SIGNATURE_ID = 1896449818;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a ZIP in which every entry holds its own name as UTF-8 bytes, then sets the archive
     * comment. A null comment writes none. TemporaryFolder deletes the file after the test.
     */
    private File zip(String comment, String... names) throws Exception {
        File file = folder.newFile();
        ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(file.toPath()));
        for (String name : names) {
            out.putNextEntry(new ZipEntry(name));
            out.write(name.getBytes("UTF-8"));
            out.closeEntry();
        }
        out.setComment(comment);
        out.close();
        return file;
    }

    /**
     * Gives the UTF-8 bytes of text as a signing-block entry value. ByteBuffer equality compares
     * only the remaining bytes, so a value parsed back from an APK can be compared with a fresh
     * value(...) of the same text.
     */
    private static ByteBuffer value(String text) throws Exception {
        return ByteBuffer.wrap(text.getBytes("UTF-8")).order(ByteOrder.LITTLE_ENDIAN);
    }

    // A ZIP with an APK Signing Block of these ID-value entries before its central directory.
    private File apk(int... ids) throws Exception {
        byte[] zip = Files.readAllBytes(zip(null, "classes.dex").toPath());
        // A comment-less ZIP ends with its 22-byte end-of-central-directory record, whose
        // central-directory offset sits 6 bytes from the end. For a 100-byte ZIP that offset is
        // read at index 94. This holds only because zip(null, ...) writes no comment.
        int cdOffset = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN).getInt(zip.length - 6);
        ArchiveFile block = new ArchiveFile();
        for (int id : ids) {
            block.addEntry(new ArchiveEntry(id, value("value " + id)));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The local entries are copied up to the central directory, then ArchiveFile.writeTo
        // appends the block. blockSize is however many bytes writeTo produced.
        out.write(zip, 0, cdOffset);
        block.writeTo(new DataOutputStream(out));
        int blockSize = out.size() - cdOffset;
        // The central directory and the end record follow unchanged, now shifted by blockSize.
        out.write(zip, cdOffset, zip.length - cdOffset);
        byte[] apk = out.toByteArray();
        // Patches the end record's offset to point past the inserted block at the moved central
        // directory. For example, cdOffset 60 with a 100-byte block gives 160.
        ByteBuffer.wrap(apk).order(ByteOrder.LITTLE_ENDIAN).putInt(apk.length - 6, cdOffset + blockSize);
        File file = folder.newFile();
        Files.write(file.toPath(), apk);
        return file;
    }

    private static byte[] bytes(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void writeChannelCommentStopsAtTheHiddenKeyAndLeavesTheZipAlone() throws Exception {
        File zip = zip("a comment", "classes.dex");
        byte[] before = bytes(zip);
        // Both an empty and a non-empty channel must make the write throw. The byte comparison
        // afterwards shows that neither failed write touched the ZIP.
        for (String text : new String[]{"", "channel-42"}) {
            try {
                ChannelInfo.writeChannelComment(zip, text);
                // fail() throws AssertionError, which is not an Exception, so reaching it fails
                // the test rather than being caught below.
                fail();
            } catch (Exception expected) {
            }
        }
        assertArrayEquals(before, bytes(zip));
    }

    @Test
    public void readFileTextRewrapsTheStopAtTheHiddenFileMode() throws Exception {
        File zip = zip(null, "classes.dex");
        try {
            ChannelInfo.readChannelComment(zip);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // readFileText must fail with a message equal to the file's absolute path, the form in
        // which it passes the failure on.
        try {
            TextFiles.readFileText(zip);
            fail();
        } catch (Exception e) {
            assertEquals(zip.getAbsolutePath(), e.getMessage());
        }
    }

    @Test
    public void removeAndClearRefuseAMissingFileAndStopAtTheHiddenFileMode() throws Exception {
        // This file is never created. removeChannelComment must reject it with some exception
        // other than IllegalArgumentException, whose message ends with the file name.
        File missing = new File(folder.getRoot(), "missing.apk");
        try {
            ChannelInfo.removeChannelComment(missing);
            fail();
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException here fails the test, so only the other branch is
            // accepted.
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage().endsWith("missing.apk"));
        }
        // On a real ZIP, both remove and clear must throw IllegalArgumentException. The bytes
        // after both calls must equal those read before.
        File zip = zip("a comment", "classes.dex");
        byte[] before = bytes(zip);
        try {
            ChannelInfo.removeChannelComment(zip);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            ChannelInfo.clearChannelComment(zip);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertArrayEquals(before, bytes(zip));
    }

    @Test(expected = IllegalArgumentException.class)
    public void computeFileDigestStopsAtTheHiddenFileMode() throws Exception {
        // computeFileDigest takes a path string rather than a File, and must throw before any
        // digest is returned.
        ChannelInfo.computeFileDigest(zip(null, "classes.dex").getPath(), "SHA-1");
    }

    @Test
    public void hasJarSignatureFindsNoHiddenEntryNameAndSwallowsABadFile() throws Exception {
        // Signature-like META-INF entries are present, yet the result must be false.
        assertFalse(ChannelInfo.hasJarSignature(zip(null, "META-INF/CERT.SF", "META-INF/CERT.RSA", "classes.dex")));
        File notAZip = folder.newFile();
        // Three bytes are not a ZIP. hasJarSignature must return false here rather than throw.
        Files.write(notAZip.toPath(), new byte[]{1, 2, 3});
        assertFalse(ChannelInfo.hasJarSignature(notAZip));
    }

    @Test
    public void channelCryptoParsesHexKeysAndStopsAtTheHiddenKey() throws Exception {
        // Each pair of hex digits becomes one byte, in either case: "00ff7F10" gives 0, -1 (0xff),
        // 127 and 16. An odd-length string such as "abc" gives null.
        assertArrayEquals(new byte[]{0, -1, 127, 16}, ChannelInfo.hexToBytes("00ff7F10"));
        assertNull(ChannelInfo.hexToBytes("abc"));
        try {
            // Both cipher calls, encrypting a channel and decrypting a 16-byte buffer, must throw.
            ChannelInfo.encryptChannel("channel-42");
            fail();
        } catch (Exception expected) {
        }
        try {
            ChannelInfo.decryptChannel(new byte[16]);
            fail();
        } catch (Exception expected) {
        }
    }

    @Test
    public void eocdLocatorFindsTheEndRecordBehindAComment() throws Exception {
        File zip = zip("a comment", "classes.dex");
        RandomAccessFile raf = new RandomAccessFile(zip, "r");
        Parts eocd = EocdLocator.find(raf);
        raf.close();
        // An end record is 22 bytes plus its comment, here the 9 bytes of "a comment". So find
        // must return the record's offset, file length minus 31, along with a buffer of exactly 31
        // bytes.
        assertEquals(zip.length() - 22 - 9, ((Long) eocd.second()).longValue());
        assertEquals(22 + 9, ((ByteBuffer) eocd.first()).remaining());
        // The buffer must begin with the standard end-of-central-directory signature.
        assertEquals(0x06054b50, ((ByteBuffer) eocd.first()).getInt(0));
    }

    @Test
    public void dispatcherSwallowsTheHiddenKeyAndStopsAtTheHiddenFileMode() throws Exception {
        File apk = apk(V2_SIGNATURE_ID);
        byte[] before = bytes(apk);
        // writeString must return without throwing although it cannot finish. removeBlock and
        // clearBlock must throw. The final comparison shows that none of the three changed the
        // APK.
        Dispatcher.writeString(apk, CHANNEL_ID, "channel-42", false);
        try {
            Dispatcher.removeBlock(apk, CHANNEL_ID, true);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            ArchiveEntry.clearBlock(apk, false);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertArrayEquals(before, bytes(apk));
    }

    @Test
    public void readInfoSplitsAnApkIntoFourPartsAndSerializeWritesTheBlockBack() throws Exception {
        File apk = apk(V2_SIGNATURE_ID, CHANNEL_ID);
        ChannelInfo info = ArchiveParser.readInfo(apk);
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        // Joined in order, the remaining bytes of the four parts must rebuild the whole APK
        // exactly, so the parts neither overlap nor leave gaps.
        for (Parts part : new Parts[]{info.first, info.second, info.third, info.fourth}) {
            ByteBuffer bytes = (ByteBuffer) part.getFirst();
            joined.write(bytes.array(), bytes.arrayOffset() + bytes.position(), bytes.remaining());
        }
        assertArrayEquals(bytes(apk), joined.toByteArray());
        ByteBuffer block = (ByteBuffer) info.second.getFirst();
        // The second part is the signing block, and its recorded offset equals the first part's
        // length, so the block starts right where the entries end.
        assertEquals(((ByteBuffer) info.first.getFirst()).remaining(), ((Long) info.second.getSecond()).longValue());
        // parseMap followed by serialize must reproduce the block byte for byte.
        assertEquals(block, ArchiveParser.serialize(ArchiveParser.parseMap(block)));
    }

    @Test
    public void removeEntryChecksTheBlockAndStopsAtTheHiddenFileMode() throws Exception {
        File out = new File(folder.getRoot(), "out.apk");
        File signed = apk(V2_SIGNATURE_ID, CHANNEL_ID);
        try {
            // Asking to remove the signature entry itself must fail with a RuntimeException.
            EntryRemover.removeEntry(signed, out, V2_SIGNATURE_ID);
            fail();
        } catch (RuntimeException expected) {
        }
        // A plain ZIP, a block with only the channel entry and a block with only the signature
        // entry must each be refused with the patch package's ArchiveUpdateException. That is a
        // different class from the errors package's ArchiveUpdateException imported above.
        File[] refused = {zip(null, "classes.dex"), apk(CHANNEL_ID), apk(V2_SIGNATURE_ID)};
        for (File apk : refused) {
            try {
                EntryRemover.removeEntry(apk, out, CHANNEL_ID);
                fail();
            } catch (com.xiaomi.gamecenter.channel.apkchannel.patch.ArchiveUpdateException expected) {
            }
        }
        try {
            // Only the APK holding both entries gets past those checks, and it then throws
            // IllegalArgumentException.
            EntryRemover.removeEntry(signed, out, CHANNEL_ID);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // None of the calls may leave an output file behind.
        assertFalse(out.exists());
    }

    @Test
    public void readEntryTextFindsTheEntryButStopsAtTheHiddenKey() throws Exception {
        File apk = apk(V2_SIGNATURE_ID, CHANNEL_ID);
        // read followed by readMap gives the block's entries keyed by ID, so the channel value is
        // found without any key.
        Map<Integer, ByteBuffer> entries = ArchiveParser.readMap(ArchiveParser.read(apk));
        assertEquals(value("value " + CHANNEL_ID), entries.get(CHANNEL_ID));
        // readEntryText must still return null for this APK, and also for a null file or a missing
        // one.
        assertNull(EntryReader.readEntryText(apk, CHANNEL_ID));
        assertNull(EntryReader.readEntryText(null, CHANNEL_ID));
        assertNull(EntryReader.readEntryText(new File(folder.getRoot(), "missing.apk"), CHANNEL_ID));
        File plainZip = zip(null, "classes.dex");
        try {
            // A ZIP without a signing block throws instead of returning null.
            EntryReader.readEntryText(plainZip, CHANNEL_ID);
            fail();
        } catch (ArchiveUpdateException expected) {
        }
        // verify must be false both with and without a signing block.
        assertFalse(TextFiles.verify(plainZip, "channel-42"));
        assertFalse(TextFiles.verify(apk, "channel-42"));
    }
}
