/*
 * Keeps the on-disk video cache in four subfolders under a root path: it creates each folder on
 * first use, reports whether a cache item's file exists and how long it is, and trims full
 * folders. setRootPath must run before any folder getter, because each getter stores its joined
 * path on first call. trimCache lists the folders with their count limits. For each folder at or
 * over its limit, it deletes the oldest files except those that entries in CacheKeyEnum and
 * EntryTypeEnum still refer to.
 */
package com.bykv.vk.openvk.component.video.cache;

import android.os.Build;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.bykv.vk.openvk.component.video.api.cache.CacheDirProvider;
import com.bykv.vk.openvk.component.video.api.cache.CacheFileGroup;
import com.bykv.vk.openvk.component.video.api.log.Logger2;
import com.bykv.vk.openvk.component.video.api.model.CacheItem;
import com.bykv.vk.openvk.component.video.core.CacheDirs;
import com.bykv.vk.openvk.component.video.core.file.CacheFiles;
import com.bykv.vk.openvk.component.video.core.loader.CacheKeyEnum;
import com.bykv.vk.openvk.component.video.core.loader.entry.EntryType;
import com.bykv.vk.openvk.component.video.core.loader.entry.EntryTypeEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VideoCacheManager implements CacheDirProvider {
   
   /**
    * Subfolder names, resolved when the object is built; each getter appends one of them to
    * rootPath.
    */
   public String primaryDirName = HexDecryptUtils.decrypt(new byte[]{}, 135);
   public String secondaryDirName = Base64DecryptUtils.decrypt(new byte[]{}, 137);
   public String tertiaryDirName = Base64DecryptUtils.decrypt(new byte[]{}, 252);
   public String quaternaryDirName = Base64DecryptUtils.decrypt(new byte[]{}, 119);
   /**
    * Read only when a getter first builds its path, so it must be set before that first call.
    */
   public String rootPath = null;
   /**
    * Full folder paths, null until the matching getter first runs; a later setRootPath does not
    * reset them.
    */
   public String primaryDir = null;
   public String secondaryDir = null;
   public String tertiaryDir = null;
   public String quaternaryDir = null;
   
   /**
    * Pairs each folder listing with its count limit from CacheDirs, in the order primary,
    * tertiary, secondary, quaternary. listFiles gives null for a missing or unreadable folder, and
    * trimCache skips such groups.
    */
   private List<CacheFileGroup> buildCacheFileGroups() {
      List<CacheFileGroup> cacheFileGroupList = new ArrayList<>();
      File[] primaryFiles = new File(getPrimaryDir()).listFiles();
      cacheFileGroupList.add(new CacheFileGroup(primaryFiles, CacheDirs.getPrimaryLimit()));
      File[] secondaryFiles = new File(getTertiaryDir()).listFiles();
      cacheFileGroupList.add(new CacheFileGroup(secondaryFiles, CacheDirs.getTertiaryLimit()));
      File[] tertiaryFiles = new File(getSecondaryDir()).listFiles();
      cacheFileGroupList.add(new CacheFileGroup(tertiaryFiles, CacheDirs.getSecondaryLimit()));
      File[] quaternaryFiles = new File(getQuaternaryDir()).listFiles();
      cacheFileGroupList.add(new CacheFileGroup(quaternaryFiles, CacheDirs.getQuaternaryLimit()));
      return cacheFileGroupList;
   }
   
   @Override
   public void setRootPath(String path) {
      // Changes only the folders whose getters have not run yet.
      rootPath = path;
   }
   
   @Override
   public String getPrimaryDir() {
      // The mkdirs result is not checked, so the path is returned even if the folder could not be
      // made.
      if (primaryDir == null) {
         primaryDir = rootPath + File.separator + primaryDirName;
         File file = new File(primaryDir);
         if (!file.exists()) {
            file.mkdirs();
         }
      }
      return primaryDir;
   }
   
   @Override
   public String getSecondaryDir() {
      if (secondaryDir == null) {
         secondaryDir = rootPath + File.separator + secondaryDirName;
         File file = new File(secondaryDir);
         if (!file.exists()) {
            file.mkdirs();
         }
      }
      
      return secondaryDir;
   }
   
   @Override
   public String getTertiaryDir() {
      if (tertiaryDir == null) {
         tertiaryDir = rootPath + File.separator + tertiaryDirName;
         File file = new File(tertiaryDir);
         if (!file.exists()) {
            file.mkdirs();
         }
      }
      
      return tertiaryDir;
   }
   
   @Override
   public String getQuaternaryDir() {
      if (quaternaryDir == null) {
         quaternaryDir = rootPath + File.separator + quaternaryDirName;
         File file = new File(quaternaryDir);
         if (!file.exists()) {
            file.mkdirs();
         }
      }
      
      return quaternaryDir;
   }
   
   @Override
   public long getCachedSize(CacheItem item) {
      // Returns 0 without touching disk when either the folder or the file name is empty.
      if (!TextUtils.isEmpty(item.getCacheDir()) && !TextUtils.isEmpty(item.getFileName())) {
         return CacheFiles.getFileLength(item.getCacheDir(), item.getFileName());
      }
      return 0;
   }
   
   @Override
   public boolean isCached(CacheItem item) {
      // An empty folder or name counts as not cached.
      if (!TextUtils.isEmpty(item.getCacheDir()) && !TextUtils.isEmpty(item.getFileName())) {
         File file = new File(item.getCacheDir(), item.getFileName());
         return file.exists();
      }
      return false;
   }
   
   @Override
   public synchronized void trimCache() {
      Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 149));
      Logger2.debug(rootPath);
      List<CacheFileGroup> cacheFileGroupList = buildCacheFileGroups();
      // Deletion only happens on API 23 and above; on older releases this method just logs.
      if (Build.VERSION.SDK_INT >= 23) {
         Set<String> keepPathSet = null;
         for (CacheFileGroup group : cacheFileGroupList) {
            File[] files = group.getFiles();
            // A folder is trimmed only once its listing reaches the limit, e.g. a limit of 10 with
            // 9 files is skipped.
            if (files == null || files.length < group.getMaxCount()) continue;
            // The keep set is built once, for the first folder that needs trimming, and then
            // reused.
            if (keepPathSet == null) keepPathSet = collectKnownCachePaths();
            // Keeps two fewer files than the limit, floored at 0; e.g. a limit of 10 with 12 files
            // keeps the 8 newest and may delete the other 4.
            int extra = group.getMaxCount() - 2;
            if (extra < 0) extra = 0;
            trimOldFiles(group.getFiles(), extra, keepPathSet);
         }
      }
   }

   // Paths of the cache files referenced by current entries; these are never deleted.
   private Set<String> collectKnownCachePaths() {
      Set<String> paths = new java.util.HashSet<>();
      // Both the data path and the temp path are kept, so a live entry's partly written file
      // survives too.
      for (CacheKeyEnum item : CacheKeyEnum.instances.values()) {
         if (item == null || item.getCacheItem() == null) continue;
         CacheItem ci = item.getCacheItem();
         paths.add(CacheFiles.getDataFile(ci.getCacheDir(), ci.getFileName()).getAbsolutePath());
         paths.add(CacheFiles.getTempFile(ci.getCacheDir(), ci.getFileName()).getAbsolutePath());
      }
      for (EntryType et : EntryTypeEnum.instances.values()) {
         if (et == null || et.getCacheItem() == null) continue;
         CacheItem ci = et.getCacheItem();
         paths.add(CacheFiles.getDataFile(ci.getCacheDir(), ci.getFileName()).getAbsolutePath());
         paths.add(CacheFiles.getTempFile(ci.getCacheDir(), ci.getFileName()).getAbsolutePath());
      }
      return paths;
   }

   // Sorts the files newest first and deletes those past keepCount that are not in keepPaths.
   public static void trimOldFiles(File[] files, int keepCount, Set<String> keepPaths) {
      // A negative count deletes nothing; trimCache never passes one because it floors the count
      // at 0.
      if (keepCount < 0) {
         return;
      }
      
      try {
         if (files != null && files.length > keepCount) {
            // Arrays.asList is backed by the array, so sorting here also reorders the caller's
            // array.
            List<File> filesList = Arrays.asList(files);
            Collections.sort(filesList, new Comparator<File>() {
               @Override
               public int compare(File o1, File o2) {
                  // A positive difference, when o2 is newer, puts o2 first, which gives
                  // newest-first order. Equal times keep their order because Collections.sort is
                  // stable.
                  long timeDiff = o2.lastModified() - o1.lastModified();
                  if (timeDiff == 0) {
                     return 0;
                  }
                  if (timeDiff < 0) {
                     return -1;
                  }
                  return 1;
               }
            });
            
            // Files from index keepCount onward are the oldest ones and are candidates for
            // deletion.
            for (int i = keepCount; i < filesList.size(); i++) {
               File f = filesList.get(i);
               // A null keepPaths makes every file skip, so nothing is deleted.
               if (keepPaths == null || keepPaths.contains(f.getAbsolutePath())) {
                  continue;
               }
               // The delete result is ignored; a file that stays is met again on the next trim.
               filesList.get(i).delete();

            }
         }
      } catch (Throwable throwable) {
         // Any error is printed and swallowed, so a failed trim does not reach trimCache's caller.
         throwable.printStackTrace();
      }
   }
}
