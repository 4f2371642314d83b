/*
 * Builds OkHttp request bodies that stream a file while reporting how many bytes have been
 * written, and picks a media type from a file name's extension. The body's content length is the
 * file's length. writeTo copies the file to the sink in reads of up to 2048 bytes, and after each
 * read it passes that length and the running total to the callback.
 */
package com.kwai.middleware.impnet;

import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class HttpUtil {

  public static RequestBody createProgressBody(final MediaType contentType, final File file,
      KwaiProgressCallback callBack) {
    return new RequestBody() {
      @Override
      public MediaType contentType() {
        return contentType;
      }

      @Override
      public long contentLength() {
        return file.length();
      }

      @Override
      public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
          // Copy the file to the sink in 2 KB chunks, reporting progress after each one.
          source = Okio.source(file);
          Buffer buf = new Buffer();
          // Read once, so every progress call gets the same max: a 5000-byte file read in full
          // chunks reports 2048, 4096, then 5000.
          long contentLength = contentLength();
          long read;
          long totalRead = 0;
          while ((read = source.read(buf, 2048)) != -1) {
            sink.write(buf, read);
            totalRead += read;
            if (callBack != null) {
              callBack.onProgress(contentLength, totalRead);
            }
          }
        } catch (Exception e) {
          Log.d(HttpUtil.class.getSimpleName(), "createProgressBody", e);
          // The exception is rethrown after logging, so the failure still reaches the caller.
          throw e;
        } finally {
          if (source != null) {
            try {
              source.close();
            } catch (Exception ignored) {
            }
          }
        }
      }
    };
  }

  public static MediaType getMimeTypeFromFileName(String filename) {
    String mimeType = null;
    // lastIndexOf finds the final dot: "a.tar.gz" gives "gz", while "notes." gives an empty
    // extension, which skips the lookup.
    int extIndex = filename.lastIndexOf('.');
    if (extIndex >= 0) {
      String extension = filename.substring(extIndex + 1);
      if (!extension.isEmpty()) {
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
      }
    }
    if (mimeType == null) {
      mimeType = "application/octet-stream";
    }
    return MediaType.parse(mimeType);
  }
}
