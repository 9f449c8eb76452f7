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
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

// The APK channel tool on small ZIP / APK-shaped files. Its RAF modes, AES key and cipher names are
// hidden strings (empty here), so each job runs up to that point and stops there.
public class ChannelToolTest {
    private static final int CHANNEL_ID = 1296648281;
    private static final int V2_SIGNATURE_ID = 1896449818;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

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

    private static ByteBuffer value(String text) throws Exception {
        return ByteBuffer.wrap(text.getBytes("UTF-8")).order(ByteOrder.LITTLE_ENDIAN);
    }

    // A ZIP with an APK Signing Block of these ID-value entries before its central directory.
    private File apk(int... ids) throws Exception {
        byte[] zip = Files.readAllBytes(zip(null, "classes.dex").toPath());
        int cdOffset = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN).getInt(zip.length - 6);
        ArchiveFile block = new ArchiveFile();
        for (int id : ids) {
            block.addEntry(new ArchiveEntry(id, value("value " + id)));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(zip, 0, cdOffset);
        block.writeTo(new DataOutputStream(out));
        int blockSize = out.size() - cdOffset;
        out.write(zip, cdOffset, zip.length - cdOffset);
        byte[] apk = out.toByteArray();
        ByteBuffer.wrap(apk).order(ByteOrder.LITTLE_ENDIAN).putInt(apk.length - 6, cdOffset + blockSize);
        File file = folder.newFile();
        Files.write(file.toPath(), apk);
        return file;
    }

    private static byte[] bytes(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void commentJobsNameTheFileAndTextThatTheyRefuse() throws Exception {
        File missing = new File(folder.getRoot(), "missing.apk");
        try {
            ChannelInfo.writeChannelComment(missing, "channel-42");
            fail();
        } catch (Exception e) {
            assertEquals(missing + "channel-42", e.getMessage()); // between hidden words
        }
        try {
            ChannelInfo.removeChannelComment(missing);
            fail();
        } catch (Exception e) {
            assertEquals(missing.toString(), e.getMessage());
        }
        // reading the comment stops at its hidden file mode, as remove, clear and the digest do first
        File zip = zip(null, "classes.dex");
        try {
            TextFiles.readFileText(zip);
            fail();
        } catch (Exception e) {
            assertEquals(zip.getAbsolutePath(), e.getMessage());
        }
    }

    @Test
    public void hasJarSignatureWantsTheSignatureEntries() throws Exception {
        // both hidden names (the entry and the pattern) are "" here: an entry of that name is the signature
        assertTrue(ChannelInfo.hasJarSignature(zip(null, "", "classes.dex")));
        assertFalse(ChannelInfo.hasJarSignature(zip(null, "META-INF/CERT.SF", "META-INF/CERT.RSA")));
        // the archive is closed again: no file stays open
        File unsigned = zip(null, "classes.dex");
        int open = new File("/proc/self/fd").list().length;
        assertFalse(ChannelInfo.hasJarSignature(unsigned));
        assertEquals(open, new File("/proc/self/fd").list().length);
    }

    @Test
    public void channelCryptoParsesHexKeys() {
        assertArrayEquals(new byte[]{0, -1, 127, 16}, ChannelInfo.hexToBytes("00ff7F10"));
        assertNull(ChannelInfo.hexToBytes("abc"));
    }

    @Test
    public void eocdLocatorFindsTheEndRecordBehindAComment() throws Exception {
        File zip = zip("a comment", "classes.dex");
        RandomAccessFile raf = new RandomAccessFile(zip, "r");
        Parts eocd = EocdLocator.find(raf);
        raf.close();
        assertEquals(zip.length() - 22 - 9, ((Long) eocd.second()).longValue());
        assertEquals(22 + 9, ((ByteBuffer) eocd.first()).remaining());
        assertEquals(0x06054b50, ((ByteBuffer) eocd.first()).getInt(0));
    }

    @Test
    public void readInfoSplitsAnApkIntoFourPartsAndSerializeWritesTheBlockBack() throws Exception {
        File apk = apk(V2_SIGNATURE_ID, CHANNEL_ID);
        ChannelInfo info = ArchiveParser.readInfo(apk);
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (Parts part : new Parts[]{info.first, info.second, info.third, info.fourth}) {
            ByteBuffer bytes = (ByteBuffer) part.getFirst();
            joined.write(bytes.array(), bytes.arrayOffset() + bytes.position(), bytes.remaining());
        }
        assertArrayEquals(bytes(apk), joined.toByteArray());
        ByteBuffer block = (ByteBuffer) info.second.getFirst();
        assertEquals(((ByteBuffer) info.first.getFirst()).remaining(), ((Long) info.second.getSecond()).longValue());
        assertEquals(block, ArchiveParser.serialize(ArchiveParser.parseMap(block)));
    }

    @Test
    public void removeEntryChecksTheBlockThenStopsAtTheHiddenFileMode() throws Exception {
        File out = new File(folder.getRoot(), "out.apk");
        File signed = apk(V2_SIGNATURE_ID, CHANNEL_ID);
        try {
            EntryRemover.removeEntry(signed, out, V2_SIGNATURE_ID);
            fail();
        } catch (RuntimeException e) {
            assertEquals(RuntimeException.class, e.getClass());
        }
        try {
            EntryRemover.removeEntry(apk(V2_SIGNATURE_ID), out, CHANNEL_ID);
            fail();
        } catch (com.xiaomi.gamecenter.channel.apkchannel.patch.ArchiveUpdateException e) {
            assertEquals(String.valueOf(CHANNEL_ID), e.getMessage()); // the absent id, between hidden words
        }
        try {
            EntryRemover.removeEntry(apk(CHANNEL_ID), out, CHANNEL_ID);
            fail();
        } catch (com.xiaomi.gamecenter.channel.apkchannel.patch.ArchiveUpdateException e) {
            assertEquals("", e.getMessage()); // no v2 signature
        }
        try {
            EntryRemover.removeEntry(signed, out, CHANNEL_ID);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertFalse(out.exists());
    }

    @Test
    public void readEntryTextReadsTheSigningBlockOrNamesTheFileWithout() throws Exception {
        File apk = apk(V2_SIGNATURE_ID, CHANNEL_ID);
        assertEquals(value("value " + CHANNEL_ID), ArchiveParser.readMap(ArchiveParser.read(apk)).get(CHANNEL_ID));
        // (the entry then stops at the hidden key)
        File plainZip = zip(null, "classes.dex");
        try {
            EntryReader.readEntryText(plainZip, CHANNEL_ID);
            fail();
        } catch (ArchiveUpdateException e) {
            assertEquals(plainZip.getAbsolutePath(), e.getMessage());
        }
    }
}
