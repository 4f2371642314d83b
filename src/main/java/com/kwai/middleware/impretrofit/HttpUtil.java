/*
 * Wraps a file as a multipart part named "files" whose body streams the file and reports progress
 * after every chunk to an optional callback.
 */
package com.kwai.middleware.impretrofit;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class HttpUtil {
  public static MultipartBody.Part createProgressPart(final MediaType contentType,
                                                      final File file,
                                                      KwaiProgressCallback callback) {
    return MultipartBody.Part.createFormData("files", file.getName(), new RequestBody() {

      @Override
      public MediaType contentType() {
        return contentType;
      }

      @Override
      public long contentLength() {
        return file.length();
      }

      @Override
      public void writeTo(BufferedSink bufferedSink) throws IOException {
        try (Source source = Okio.source(file)) {
          Buffer buf = new Buffer();
          // The total comes from file.length(). Each writeTo call counts from zero again, so a
          // body written twice reports progress twice. If every read fills 2048 bytes, a 5000-byte
          // file reports 2048, 4096 and 5000.
          long totalLength = contentLength();
          long currentLength = 0L;
          for (long readCount; (readCount = source.read(buf, 2048)) != -1; ) {
            bufferedSink.write(buf, readCount);
            currentLength += readCount;
            if (callback != null) {
              callback.onProgress(totalLength, currentLength);
            }
          }
        } catch (Exception e) {
          // Logs the failure at debug level and rethrows it, so the upload still fails.
          Log.d(HttpUtil.class.getSimpleName(), "createProgressPart", e);
          throw e;
        }
      }
    });
  }
}
