// Stands in for the resource-manager middleware SDK's MaterialDownloadHelper: downloads a material's
// zip (its first resource url) through OkHttp and unzips it into the material's folder.
package com.kwai.middleware.resourcemanager.material.download;

import com.kwai.middleware.resourcemanager.ResourceSdk;
import com.kwai.middleware.resourcemanager.download.idownloader.IDownloadListener;
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialDetailInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.thread.TaskExecutor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MaterialDownloadHelper {
  private static final OkHttpClient CLIENT = new OkHttpClient();
  private final String mSubBiz;

  public MaterialDownloadHelper(String subBiz) {
    mSubBiz = subBiz;
  }

  public void download(MaterialDetailInfo info, IDownloadListener listener) {
    String id = info.getId();
    if (info.getResourceUrls() == null || info.getResourceUrls().isEmpty()) {
      listener.onFailed(id, new IllegalArgumentException("url list is empty"), null, null);
      return;
    }
    String url = info.getResourceUrls().get(0).mUrl;
    TaskExecutor.execute(() -> {
      File folder = ResourceSdk.INSTANCE.getMaterialUnzipFolder(mSubBiz, info);
      try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
        if (!response.isSuccessful() || response.body() == null) {
          throw new IllegalStateException("download failed: " + response.code());
        }
        long total = response.body().contentLength();
        folder.mkdirs();
        long read = 0;
        try (ZipInputStream zip = new ZipInputStream(response.body().byteStream())) {
          byte[] buffer = new byte[8192];
          for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            File out = new File(folder, entry.getName());
            if (!out.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
              throw new IllegalStateException("bad zip entry " + entry.getName());
            }
            if (entry.isDirectory()) {
              out.mkdirs();
              continue;
            }
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
              for (int n; (n = zip.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
                read += n;
              }
            }
            listener.onProgress(id, read, Math.max(total, read));
          }
        }
        listener.onCompleted(id, folder.getAbsolutePath(), url);
      } catch (Exception e) {
        listener.onFailed(id, e, null, url);
      }
    });
  }
}
