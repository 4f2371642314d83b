// Stands in for the video player SDK's download cache (AwesomeCache, native code, not to be had
// here). The stand-in player caches nothing, so exporting a cached file copies the source itself
// when it is a local file (a path or file:// url) and fails for anything else.
package com.kwai.video.cache;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AwesomeCache {

  /** No cached copy of the source is to be had. */
  public static final int ERROR_NOT_CACHED = -1;
  public static final int ERROR_IO = -2;

  private AwesomeCache() {
  }

  public static CacheTask newExportCachedFileTask(final String url, final String cacheKey,
      final String host, final String exportPath) {
    return new CacheTask() {
      private volatile boolean mCancelled;

      @Override
      public void run(CacheTaskListener listener) {
        if (mCancelled) {
          listener.onCancelled();
          return;
        }
        String path = url == null ? null
            : (url.startsWith("file://") ? Uri.parse(url).getPath() : url);
        File source = path == null || path.contains("://") ? null : new File(path);
        if (source == null || !source.isFile()) {
          listener.onFailed(ERROR_NOT_CACHED);
          return;
        }
        File target = new File(exportPath);
        if (target.getParentFile() != null) {
          target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
          byte[] buffer = new byte[8192];
          int n;
          while ((n = in.read(buffer)) > 0) {
            if (mCancelled) {
              listener.onCancelled();
              return;
            }
            out.write(buffer, 0, n);
          }
        } catch (IOException e) {
          listener.onFailed(ERROR_IO);
          return;
        }
        listener.onSuccessful();
      }

      @Override
      public void cancel() {
        mCancelled = true;
      }
    };
  }
}
