package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.charset.Charsets;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 管理广点通SDK相关缓存文件目录
 */
public class CacheDirs {
    
    public static final String LOG_TAG = Base64DecryptUtils.decrypt(new byte[]{}, 234);
    
    public static File getKeyedFile(String key) {
        File pluginDir = getPluginDir();
        if (pluginDir == null) {
            return null;
        } else {
            String name = getCacheKey(key);
            if (TextUtils.isEmpty(name)) {
                return null;
            } else {
                return new File(pluginDir, name);
            }
        }
    }

    public static File getKeyedTempFile(String key) {
        return new File(getFileUnderDataDir(key).getAbsolutePath() + File.separator + HexDecryptUtils.decrypt(new byte[]{}, 150));
    }

    public static File getAppCacheDir(Context context) {
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), HexDecryptUtils.decrypt(new byte[]{}, 104));
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public static File getAppTempDir(Context context) {

        File tmpDir = new File(context.getApplicationContext().getCacheDir(), Base64DecryptUtils.decrypt(new byte[]{}, 205));
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }
        return tmpDir;
    }

    public static File getValidCachedFile(String url) {
        try {
            File sdkCacheSubDir = getCacheRootDir();
            if (sdkCacheSubDir == null) {
                return null;
            }
            String name = getCacheKey(url);
            if (TextUtils.isEmpty(name)) {
                return null;
            }
            File lockFile = new File(sdkCacheSubDir, name + HexDecryptUtils.decrypt(new byte[]{}, 201));
            File cacheFile = new File(sdkCacheSubDir, name);
            if (!lockFile.exists()) {
                return null;
            } else if (!cacheFile.exists()) {
                lockFile.delete();
                return null;
            } else {
                cacheFile.setLastModified(System.currentTimeMillis());
                lockFile.setLastModified(System.currentTimeMillis());
                LogUtils.logFormatted(LOG_TAG, Base64DecryptUtils.decrypt(new byte[]{}, 133), new Object[]{cacheFile.getName()});
                return cacheFile;
            }
        } catch (Exception e) {
            LogUtils.logError(LOG_TAG, Base64DecryptUtils.decrypt(new byte[]{}, 39), e);
        }
        return null;
    }

    public static String getCacheKey(String url) {
        return HashUtils.md5(url);
    }

    public static File getLogDir() {
        File sdkRootDir = getSdkRootDir();
        final File logDir;
        if (sdkRootDir == null) {
            logDir = null;
        } else {
            logDir = new File(sdkRootDir, Base64DecryptUtils.decrypt(new byte[]{}, 129));
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
        }
        return logDir;
    }

    public static File getDataDir() {
        return SdkContext.getInstance().getContext().getDir(Base64DecryptUtils.decrypt(new byte[]{}, 229), 0);
    }

    public static File getPluginDir() {
        File pluginDir = new File(getDataDir(), Base64DecryptUtils.decrypt(new byte[]{}, 184));
        if (!pluginDir.exists()) {
            pluginDir.mkdirs();
        }
        return pluginDir;
    }

    public static File getCacheRootDir() {
        File sdkRootDir = getSdkRootDir();
        final File rootCacheDir;
        if (sdkRootDir == null) {
            rootCacheDir = null;
        } else {
            rootCacheDir = new File(sdkRootDir, Base64DecryptUtils.decrypt(new byte[]{}, 8));
            if (!rootCacheDir.exists()) {
                rootCacheDir.mkdirs();
            }
        }
        return rootCacheDir;
    }

    public static void deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            for (File child : file.listFiles()) {
                if (child.isDirectory()) {
                    deleteRecursively(child);
                } else {
                    child.delete();
                }
            }
            file.delete();
        }
    }

    public static void closeQuietly(InputStream inputStream) {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    public static void closeQuietly(OutputStream outputStream) {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    public static boolean copyStreamToFile(InputStream inputStream, File targetFile) {
        boolean isSuccess = false;
        if (inputStream != null && targetFile != null) {
            FileOutputStream fos = null;
            try {
                File targetDir = targetFile.getParentFile();
                if (targetDir == null || targetDir.exists() || targetDir.mkdirs()) {
                    fos = new FileOutputStream(targetFile);
                    int len;
                    byte[] buffer = new byte[16 * 1024];
                    while ((len = inputStream.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                    isSuccess = true;
                }
            } catch (Throwable e) {
                GDTLogger.d(String.format(Base64DecryptUtils.decrypt(new byte[]{}, 155), targetFile.getAbsolutePath()));
            } finally {
                closeQuietly(inputStream);
                closeQuietly(fos);

            }
        }
        return isSuccess;
    }

    public static boolean moveFile(File srcFile, File destFile) {
        if (srcFile == null || destFile == null) {
            return false;
        }

        if (!srcFile.exists()) {
            return false;
        }

        if (srcFile.renameTo(destFile)) {
            return true;
        } else {
            try {
                return copyStreamToFile(new FileInputStream(srcFile), destFile);
            } catch (IOException e) {
                return false;
            }
        }
    }

    public static boolean writeStringToFile(File file, String string) {
        if (file == null || TextUtils.isEmpty(string)) {
            return false;
        }
        try {
            final FileOutputStream fos = new FileOutputStream(file);
            fos.write(string.getBytes(Charsets.UTF_8));
            fos.flush();
            fos.close();
            return true;
        } catch (IOException ignored) {
            // ignored
        }
        return false;
    }

    public static String readFileToString(File file) {
        String result = null;
        if (file != null && file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                final byte[] bytes = new byte[fis.available()];
                fis.read(bytes);
                result = new String(bytes, Charsets.UTF_8);
            } catch (IOException ignored) {
                // ignored
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    // ignored
                }
            }
        }
        return result;
    }

    public static long getFolderSize(File folder) {
        long folderSize = 0;
        if (folder != null && folder.isDirectory()) {
            File[] fileList = folder.listFiles();
            for (File file : fileList) {
                if (file.isDirectory()) {
                    folderSize += getFolderSize(file);
                } else {
                    folderSize += file.length();
                }
            }
        }
        return folderSize;
    }

    public static String appendSuffix(String name) {
        if (!TextUtils.isEmpty(name)) {
            String cid = SdkContext.getInstance().getAppInfo().getCid();
            if (!TextUtils.isEmpty(cid)) {
                boolean cidEndWithSlash = cid.endsWith(HexDecryptUtils.decrypt(new byte[]{}, 136));
                return name + (cidEndWithSlash ? "" : Base64DecryptUtils.decrypt(new byte[]{}, 20)) + HashUtils.md5(cid);
            }
        }
        return name;
    }

    public static File getFileUnderDataDir(String fileName) {
        return new File(getDataDir().getAbsolutePath() + File.separator + fileName);
    }

    public static File getFileUnderBaseDataDir(String fileName) {
        return new File(getBaseDataDir() + File.separator + fileName);
    }

    public static File getBaseDataDir() {
        return new File(getDataDir().getAbsolutePath() + File.separator + HexDecryptUtils.decrypt(new byte[]{}, 200));
    }

    public static String getHashedKey(String key) {
        return HashUtils.md5(key);
    }

    public static File getPrivateDataDir() {
        File dataDir = new File(SdkContext.getInstance().getContext().getDir(HexDecryptUtils.decrypt(new byte[]{}, 116), 0).getAbsolutePath());
        dataDir.mkdirs();
        return dataDir;
    }

    public static File getApkCacheDir() {
        File apkdir = new File(SdkContext.getInstance().getContext().getCacheDir(), HexDecryptUtils.decrypt(new byte[]{}, 21));
        if (!apkdir.exists()) {
            apkdir.mkdirs();
        }
        return apkdir;
    }

    public static File getSdkRootDir() {
        File externalOrInternalRootDir = getExternalOrInternalCacheDir();
        final File rootDir = new File(externalOrInternalRootDir, Base64DecryptUtils.decrypt(new byte[]{}, 1));
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        return rootDir;
    }


    public static File getImageCacheDir() {
        File videodir = new File(SdkContext.getInstance().getContext().getCacheDir(), HexDecryptUtils.decrypt(new byte[]{}, 59));
        if (!videodir.exists()) {
            videodir.mkdirs();
        }
        return videodir;
    }

    public static File getVideoCacheDir() {
        File videodir = new File(SdkContext.getInstance().getContext().getCacheDir(), HexDecryptUtils.decrypt(new byte[]{}, 162));
        if (!videodir.exists()) {
            videodir.mkdirs();
        }
        return videodir;
    }

    public static File getSdkCacheSubDir() {
        File sdkRootDir = getSdkRootDir();
        final File sdkCache;
        if (sdkRootDir == null) {
            sdkCache = null;
        } else {
            sdkCache = new File(sdkRootDir, Base64DecryptUtils.decrypt(new byte[]{}, 68));
            if (!sdkCache.exists()) {
                sdkCache.mkdirs();
            }
        }
        return sdkCache;
    }

    public static File getExternalOrInternalCacheDir() {
        File externalCacheDir = SdkContext.getInstance().getContext().getApplicationContext().getExternalCacheDir();
        File internalCacheDir = SdkContext.getInstance().getContext().getApplicationContext().getCacheDir();
        return externalCacheDir == null ? internalCacheDir : externalCacheDir;
    }

    public static File touchCacheFile(String url) {
        File cacheFile = null;
        try {
            File sdkCachedir = getSdkCacheSubDir();
            if (!TextUtils.isEmpty(url) && sdkCachedir != null && sdkCachedir.exists()) {
                File file = new File(sdkCachedir, url);
                if (file.exists()) {
                    file.setLastModified(System.currentTimeMillis());
                }
                cacheFile = file;
            }
        } catch (Exception e) {
            LogUtils.logError(LOG_TAG, HexDecryptUtils.decrypt(new byte[]{}, 11), e);
        }
        return cacheFile;

    }

    public static File getSdkTempDir() {
        File sdkRootDir = getSdkRootDir();
        final File tmpDir;
        if (sdkRootDir == null) {
            tmpDir = null;
        } else {
            tmpDir = new File(sdkRootDir, HexDecryptUtils.decrypt(new byte[]{}, 123));
            if (!tmpDir.exists()) {
                tmpDir.mkdirs();
            }
        }
        return tmpDir;
    }

    public static File getSdkCacheDir() {
        return new File(SdkContext.getInstance().getContext().getCacheDir(), HexDecryptUtils.decrypt(new byte[]{}, 151));
    }
}
