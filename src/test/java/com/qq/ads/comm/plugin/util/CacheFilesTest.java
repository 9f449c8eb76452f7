package com.qq.ads.comm.plugin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bykv.vk.openvk.component.video.api.model.CacheItem;
import com.bykv.vk.openvk.component.video.cache.VideoCacheManager;
import com.bykv.vk.openvk.component.video.core.CacheDirs;
import com.bykv.vk.openvk.component.video.core.loader.CacheKeyEnum;
import com.qq.e.comm.plugin.core.SdkContext;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

// The plug-in's cache directories, their trim, and the video cache directories.
@RunWith(RobolectricTestRunner.class)
public class CacheFilesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SdkContext.getInstance().init(app, new JSONObject("{\"\": 1}"));
    }

    static File file(File dir, String name, int size, long ageMillis) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
        file.setLastModified(System.currentTimeMillis() - ageMillis);
        return file;
    }

    @Test
    public void cleanCacheDeletesExpiredFilesOnlyOnceTheLimitIsReached() throws Exception {
        // limit 1 MB and 1 hour (the hidden keys all read the value 1)
        File dir = com.qq.ads.comm.plugin.util.CacheDirs.getCacheRootDir();
        File old = file(dir, "old", 400 * 1024, 2 * 3600 * 1000L);
        File recent = file(dir, "recent", 400 * 1024, 0);
        new CacheCleaner().cleanCache();
        assertFalse(old.exists());
        assertTrue(recent.exists());
    }

    @Test
    public void trimFreesTheRestOfTheAmountFromTheNextFolder() throws Exception {
        File first = new File(app.getCacheDir(), "first");
        File second = new File(app.getCacheDir(), "second");
        long old = 2 * 3600 * 1000L;
        file(first, "a", 100, old);
        file(second, "b", 100, old + 1000);
        file(second, "c", 100, old);
        new CacheCleaner().trimFiles(Arrays.asList(first, second), 150);
        assertEquals(1, second.listFiles().length);
    }

    @Test
    public void moveFileCopiesWhenItCannotRename() throws Exception {
        File src = new File(app.getCacheDir(), "src");
        assertTrue(com.qq.ads.comm.plugin.util.CacheDirs.writeStringToFile(src, "payload"));
        // a file cannot be renamed into a folder that does not exist yet
        File dest = new File(app.getCacheDir(), "new/dir/dest");
        assertTrue(com.qq.ads.comm.plugin.util.CacheDirs.moveFile(src, dest));
        assertEquals("payload", com.qq.ads.comm.plugin.util.CacheDirs.readFileToString(dest));
    }

    @Test
    public void videoCacheTrimKeepsTheNewestAndTheLiveFiles() throws Exception {
        File root = new File(app.getCacheDir(), "video");
        VideoCacheManager manager = new VideoCacheManager();
        manager.setRootPath(root.getPath());
        File dir = new File(manager.getPrimaryDir());
        File newest = file(dir, "v0", 10, 0);
        File live = file(dir, "v1", 10, 60000);
        File stale = file(dir, "v2", 10, 120000);
        file(dir, "v3", 10, 180000);
        CacheKeyEnum.instances.put("live", new CacheKeyEnum(new CacheItem(dir.getPath(), "v1")));
        CacheDirs.primaryLimit = CacheDirs.secondaryLimit = CacheDirs.tertiaryLimit = CacheDirs.quaternaryLimit = 3;
        manager.trimCache();
        assertTrue(newest.exists());
        assertTrue(live.exists());
        assertFalse(stale.exists());
        assertTrue(manager.isCached(new CacheItem(dir.getPath(), "v0")));
        assertEquals(10, manager.getCachedSize(new CacheItem(dir.getPath(), "v0")));
        CacheKeyEnum.instances.clear();
    }
}
