/*
 * Holds process-wide upload state through one shared instance: the known log root directories, the
 * root now in use, the busy flag and the cache size limit. loadRootDirs merges the in-memory roots
 * with the set stored in preferences, and persistRootDirs writes that union back, so nothing here
 * ever shrinks the stored set. trimCache walks the roots newest first and deletes whatever lies
 * beyond maxCacheSize bytes.
 */
package upload.core;

import android.content.Context;

import com.kwai.middleware.azeroth.Azeroth;

import app.log.trace.LogFileManager;

import io.reactivex.Observable;

import upload.net.FileUtils2;
import upload.net.PreferenceStore;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LogCacheManager {

  /**
   * LogUploader sets this just before calling HttpUploader and UploadCallbackAdapter clears it
   * when the upload ends; while it is true, LogUploader.start rejects new requests.
   */
  public boolean uploading;

  public Set<String> rootDirs;

  // 记录当前上传的根目录
  public String currentRootDir;

  // 缓存文件大小上限
  public int maxCacheSize = 52428800; // 50M

  public static LogCacheManager instance = new LogCacheManager();

  public static LogCacheManager getInstance() {
    return instance;
  }

  public void setMaxCacheSize(int maxCacheSize) {
    this.maxCacheSize = maxCacheSize;
  }

  public void trimCache(Context context) {
    Set<String> rootDirs = loadRootDirs(context);
    if (rootDirs == null) {
      return;
    }

    List<File> sortedRootDirs = Observable.fromIterable(rootDirs)
        .map(File::new)
        .toList().blockingGet();

    // File.lastModified returns 0 for a missing directory. Roots with a value of 0 or less sort
    // ahead of all dated roots, and dated roots go newest first.
    Collections.sort(sortedRootDirs, (o1, o2) -> {
      long d1 = o1.lastModified();
      long d2 = o2.lastModified();
      if (d1 > 0 && d2 > 0) { // 按修改时间倒叙排列
        return Long.compare(d2, d1);
      } else if (d1 <= 0 && d2 <= 0) {
        return 0;
      } else if (d2 <= 0) {
        return 1;
      } else {
        return -1;
      }
    });

    long size = 0;
    for (File file : sortedRootDirs) {
      if (!file.canRead()) {
        continue;
      }
      // The check runs before a size is added, so the file that crosses the limit is kept. With a
      // 50 MiB limit, if 48 MiB is kept and the next file is 5 MiB, 53 MiB stays and every later
      // file, subdirectory and root is deleted.
      if (size >= maxCacheSize) {  // 当前根目录下的日志全部删除
        FileUtils2.deleteFile(file);
        continue;
      }
      // 遍历子目录
      File[] subDirs = file.listFiles(File::isDirectory);
      // Only subdirectories are walked, ordered by LogFileManager.getFileTime with the largest
      // value first. Files lying directly in a root are neither counted nor deleted.
      Arrays.sort(subDirs, (o1, o2) -> Long.compare(LogFileManager.getFileTime(o2), LogFileManager.getFileTime(o1)));

      for (int i = 0; i < subDirs.length; ++i) {
        if (size >= maxCacheSize) { // 删除
          FileUtils2.deleteFile(subDirs[i]);
          continue;
        }

        // 遍历子文件
        File[] subFiles = subDirs[i].listFiles();
        Arrays.sort(subFiles, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));
        for (File subFile : subFiles) {
          // Nested directories inside a subdirectory are skipped; only plain files count toward
          // the limit.
          if (subFile.isFile()) {
            if (size >= maxCacheSize) {
              FileUtils2.deleteFile(subFile);
            } else {
              size += subFile.length();
            }
          }
        }
      }
    }
  }

  // 每次上传的zip文件为同一个
  public File getZipFile() {
    return new File(FileUtils2.getLogDir(Azeroth.get().getContext()), "logger.zip");
  }

  public int getDefaultMaxSize() {
    // 1 MiB, used by LogUploader.isUploadAllowed as the size at or above which a zip is held back.
    return 1024 * 1024 * 1;
  }

  public boolean isUploading() {
    return uploading;
  }

  public String getCurrentRootDir() {
    return currentRootDir;
  }

  public void persistRootDirs(Context context) {
    loadRootDirs(context);
    // Writes the merged union of memory and preferences, so roots added through addRootDir survive
    // a restart only after this call.
    PreferenceStore.putStringSet(context, "KEY_LOG_ROOT_DIRS", rootDirs);
  }

  public void addRootDir(Context context, String rootDir) {
    currentRootDir = rootDir;
    if (rootDirs == null) {
      rootDirs = new HashSet<>();
    }
    rootDirs.add(rootDir);
  }

  /**
   * Returns the live field rather than a copy, so callers see later additions to the same set.
   */
  public Set<String> loadRootDirs(Context context) {
    if (rootDirs == null) {
      rootDirs = new HashSet<>();
    }
    Set<String> cacheRootDirs = PreferenceStore.getStringSet(context, "KEY_LOG_ROOT_DIRS", new HashSet<>());
    rootDirs.addAll(cacheRootDirs);
    return rootDirs;
  }

  public void setUploading(boolean uploading) {
    this.uploading = uploading;
  }
}
