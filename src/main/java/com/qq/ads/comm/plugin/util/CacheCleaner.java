/*
 * Trims the SDK's cache directories once their combined size reaches a configured cap. cleanCache
 * collects three directories from getCacheDirs, sums them with getTotalSize and compares the sum
 * with getMaxCacheSize through hasEnoughSpace; when the cap is reached it asks trimFiles to free
 * the excess. trimFiles walks the directories in list order and hands each one to the recursive
 * deleteAndCountBytes, which deletes only entries older than the expiry window, oldest first,
 * until the requested byte count is met. The cap and the expiry come from SDK settings and default
 * to 500 MB and 72 hours.
 */
package com.qq.ads.comm.plugin.util;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.core.SdkContext;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class CacheCleaner {
  /**
   * Shared tag for every log line this class writes; the anonymous filter in trimFiles reaches it
   * through getLogTag.
   */
  public static final String LOG_TAG = HexDecryptUtils.decrypt(new byte[]{}, 61);



  public void cleanCache() {
    Logger2.log(LOG_TAG, HexDecryptUtils.decrypt(new byte[]{},
        149));
    try {
      List<File> cacheDirs = getCacheDirs();
      long totalSize = getTotalSize(cacheDirs);
      long maxSize = getMaxCacheSize();
      // hasEnoughSpace returns true when the cap is reached, so the false branch means there is
      // nothing to trim, or the cap is invalid, and cleanCache stops after logging both sizes.
      if (!hasEnoughSpace(totalSize, maxSize)) {
        Logger2.log(LOG_TAG, Base64DecryptUtils.decrypt(new byte[]{},
          32),
          FileSizeFormatter.format(totalSize),
          FileSizeFormatter.format(maxSize));
        return;
      } else {
        // 要释放的空间大小
        long markedFreeSize = totalSize - maxSize;
        // Only the overflow is requested: with 600 MB cached and a 500 MB cap, trimFiles is asked
        // for 104857600 bytes.
        trimFiles(cacheDirs, markedFreeSize);
      }
    } catch (Exception e) {
      // Failures while sizing or deleting are logged and not rethrown.
      Logger2.log(LOG_TAG, HexDecryptUtils.decrypt(new byte[]{},
          235), e);
    }
  }

  /**
   * 该方法用于递归删除传入的文件；如果是删除目录，深度优先删除，而且按照修改时间早晚排序 优先删除旧文件
   * 
   * @param file 要删除文件/文件夹
   * @param expectedDeletedBytes 希望删除的单位s字节
   * @param expiredFileFilter 过期文件的过滤器
   * @param modifiedTimeComparator 修改时间比较器
   * @return 返回真实删除的文件字节数(0表示啥都没删除)
   */
  public long deleteAndCountBytes(File file, long expectedDeletedBytes,
      FileFilter expiredFileFilter, Comparator<File> modifiedTimeComparator) {
    long deletedSize = 0;
    if (file != null && file.exists()) {
      if (file.isDirectory()) { // 一堆文件组成的文件夹
        // An empty directory is removed without adding to the count, because only file lengths are
        // added up.
        if (file.listFiles().length == 0) {
          Logger2.log(LOG_TAG, Base64DecryptUtils.decrypt(new byte[]{},
            11)
              + file.getAbsolutePath());
          file.delete();
        } else {
          // Only children the filter accepts, those older than the expiry cutoff, are considered;
          // newer entries stay no matter how much space is still wanted.
          File[] innerFiles = file.listFiles(expiredFileFilter);
          if (innerFiles == null) {
            return deletedSize;
          }
          // Sorting ascending by last-modified time puts the oldest entries first.
          Arrays.sort(innerFiles, modifiedTimeComparator);
          for (File innerFile : innerFiles) {
            // Each recursive call gets only the remaining quota; asking for 10 MB after 4 MB has
            // been freed passes 6 MB down. The quota is checked before each child, so the last
            // file deleted can overshoot it.
            if (deletedSize < expectedDeletedBytes) {
              deletedSize +=
                  deleteAndCountBytes(innerFile, expectedDeletedBytes - deletedSize, expiredFileFilter,
                      modifiedTimeComparator);
            } else {
              break;
            }
          }
          // The directory itself goes only if nothing is left in it, newer files included.
          if (file.listFiles().length == 0) {
            Logger2.log(LOG_TAG, Base64DecryptUtils.decrypt(new byte[]{},
              198)+ file.getAbsolutePath());
            file.delete();
          }
        }
      } else if (file.isFile()) {
        try {
          long fileSize = file.length();
          // The length is read before deleting, and it counts only if the delete succeeds.
          if (file.delete()) {
            deletedSize += fileSize;
            Logger2.log(LOG_TAG, HexDecryptUtils.decrypt(new byte[]{},
                  24)+ file.getAbsolutePath());
          }
        } catch (Exception e) {
          Logger2.log(LOG_TAG, Base64DecryptUtils.decrypt(new byte[]{},
              55)+ file.getAbsolutePath(), e);
        }
      }
    }
    return deletedSize;
  }

  /**
   * 清理对应缓存文件的方法<br>
   * 内部会先获取可删除的列表，然后根据更新时间从最旧到最新排序<br>
   * 按下列顺序删除：<br>
   * 1.按照深入优先算法，删除文件夹里的文件<br>
   * 2.按照深入优先原则，删除空文件夹<br>
   * 
   * @param cacheDirs 传入要删除的目录
   * @param markedFreeSize 打算删除的大小
   */
  public void trimFiles(List<File> cacheDirs, long markedFreeSize) {
    // Nothing happens for a null or empty list or for a non-positive target.
    if (null == cacheDirs || cacheDirs.isEmpty() || markedFreeSize <= 0) {
      return;
    }
    Logger2.log(LOG_TAG, Base64DecryptUtils.decrypt(new byte[]{},
      188)+ FileSizeFormatter.format(markedFreeSize));
    // The cutoff is computed once, so every entry in this pass is judged against the same moment.
    final long expireTimestamp = getExpireTimestamp();
    final int expireHours = getExpireHours();
    Comparator<File> modifiedTimeComparator = getModifiedTimeComparator();
    // Directories pass through this filter too, so a recently modified subdirectory is skipped
    // along with everything inside it.
    FileFilter expiredFileFilter = new FileFilter() {
      @Override
      public boolean accept(File pathname) {
        long fileModifiedTime = pathname.lastModified();
        if (fileModifiedTime < expireTimestamp) {
          return true;
        } else {
          Logger2.log(getLogTag(), HexDecryptUtils.decrypt(new byte[]{},
              18)+ expireHours
              +Base64DecryptUtils.decrypt(new byte[]{},
              108)+ pathname.getAbsolutePath());
          return false;
        }
      }
    };
    long deletedSize = 0; // 已经清理的大小
    // Directories are drained in getCacheDirs order until the target is met.
    for (File cacheFile : cacheDirs) {
      if (deletedSize < markedFreeSize) {
        deletedSize +=
            deleteAndCountBytes(cacheFile, markedFreeSize - deletedSize, expiredFileFilter, modifiedTimeComparator);
      } else {
        break;
      }
    }
    Logger2.log(LOG_TAG, HexDecryptUtils.decrypt(new byte[]{},
        247),
        FileSizeFormatter.format(deletedSize));
  }

  public Comparator<File> getModifiedTimeComparator() {
    return new Comparator<File>() {
      @Override
      public int compare(File lhs, File rhs) {
        long lhlastModified = lhs.lastModified();
        long rhlastModified = rhs.lastModified();
        // Compares the longs directly, so the int result is only -1, 0 or 1; the sort is
        // ascending, oldest first.
        return (lhlastModified < rhlastModified ? -1 : (lhlastModified == rhlastModified ? 0 : 1));
      }
    };
  }

  // @formatter:off
   /**
    * 根据当前时间的毫秒值和每一个过期的小时数获取最长文件修改(读取)时间戳
    * 此时间之后的文件，不会被清除
    */
  // @formatter:on
  public long getExpireTimestamp() {
    // getExpireHours() * 60 * 60 is int arithmetic and only the final multiply by 1000L is long;
    // the default 72 hours puts the cutoff 259200000 ms before now.
    return System.currentTimeMillis() - (getExpireHours() * 60 * 60 * 1000L);
  }

  /**
   * Read from settings on each call, so getExpireTimestamp and trimFiles each fetch the current
   * value.
   */
  public int getExpireHours() {
    // 最长文件过期小时数，默认是72小时
    return SdkContext.getInstance().getSettings().getInteger(HexDecryptUtils.decrypt(new byte[]{},
        145), 72);
  }

  public long getMaxCacheSize() {
    // The setting is in megabytes; 1024L * 1024L makes the product long, so the default 500 gives
    // 524288000 bytes.
    long maxCacheSize =
        1024L * 1024L
            * SdkContext.getInstance().getSettings().getInteger(HexDecryptUtils.decrypt(new byte[]{},
                179), 500);// 最大缓存，默认500M
    return maxCacheSize;
  }

  // 缓存大小达到上限时返回 true；上限无效时返回 false
  public boolean hasEnoughSpace(long totalSize, long maxCacheSize) {
    // A zero or negative cap counts as not reached, which makes cleanCache skip trimming.
    if (maxCacheSize <= 0) {
      Logger2.log(LOG_TAG, HexDecryptUtils.decrypt(new byte[]{},
        100), maxCacheSize);
      return false;
    } else if (totalSize >= maxCacheSize) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Sizes the same directories as cleanCache, without trimming.
   */
  public long getTotalCacheSize() {
    List<File> cacheFiles = getCacheDirs();
    long sum = getTotalSize(cacheFiles);
    return sum;
  }

  public long getTotalSize(List<File> cacheDirs) {
    // A null or empty list sums to 0.
    if (null == cacheDirs || cacheDirs.isEmpty()) {
      return 0;
    }
    long sum = 0;
    for (File cacheDir : cacheDirs) {
      sum += CacheDirs.getFolderSize(cacheDir);
    }
    return sum;
  }

  /**
   * The order matters: trimFiles deletes from the log directory first, then the SDK cache
   * subdirectory, then the root directory.
   */
  public List<File> getCacheDirs() {
    List<File> cacheDirs = new ArrayList<File>();
    cacheDirs.add(CacheDirs.getLogDir());
    cacheDirs.add(CacheDirs.getSdkCacheSubDir());
    cacheDirs.add(CacheDirs.getCacheRootDir());
    return cacheDirs;
  }

  public static String getLogTag() {
    return LOG_TAG;
  }
}
