package com.velbeno.video.proxy.cache;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the cache folder of a served file within bounds: a touched file becomes the newest (its
 * last-modified time is set to now), then the oldest files of its folder are deleted while
 * {@link #accept} refuses the folder's total size and count. The work runs on one background
 * thread, in the order files were touched.
 */
public abstract class LruDiskUsage implements DiskUsage {

  private final ExecutorService mWorker = Executors.newSingleThreadExecutor();

  @Override
  public void touch(final File file) {
    mWorker.submit(new Runnable() {
      @Override
      public void run() {
        touchInBackground(file);
      }
    });
  }

  /**
   * Whether the folder may keep its files when it holds totalSize bytes in totalCount files.
   * @param file the file that is checked (the oldest one left).
   */
  public abstract boolean accept(File file, long totalSize, int totalCount);

  private void touchInBackground(File file) {
    if (file.exists()) {
      long now = System.currentTimeMillis();
      if (!file.setLastModified(now)) {
        file.setLastModified(now);
      }
    }
    File folder = file.getParentFile();
    if (folder == null) {
      return;
    }
    File[] files = folder.listFiles();
    if (files == null) {
      return;
    }
    List<File> list = new ArrayList<>(Arrays.asList(files));
    Collections.sort(list, new Comparator<File>() {
      @Override
      public int compare(File a, File b) {
        return Long.compare(a.lastModified(), b.lastModified());
      }
    });
    long totalSize = 0;
    for (File f : list) {
      totalSize += f.length();
    }
    int totalCount = list.size();
    for (File f : list) {
      if (accept(f, totalSize, totalCount)) {
        break;
      }
      if (f.equals(file)) {
        continue;
      }
      long length = f.length();
      if (f.delete()) {
        totalSize -= length;
        totalCount--;
      }
    }
  }
}
