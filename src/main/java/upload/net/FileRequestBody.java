package upload.net;

import java.io.File;

import q.A;
import q.J_2;

import r.F;
import r.h_2;
import r.k_2;
import r.u_2;

import app.log.trace.Logger2;

import upload.core.RetryableCallback;

/**
 * Streams the file as the request body and reports progress after every chunk.
 */
public final class FileRequestBody extends J_2 {
  public final A mediaType;
  public final File file;
  public final RetryableCallback callback;

  public FileRequestBody(A mediaType, File file, RetryableCallback callback) {
    this.mediaType = mediaType;
    this.file = file;
    this.callback = callback;
  }

  @Override
  public long contentLength() {
    // Sent as the body length, so the file must not change during the upload.
    return file.length();
  }

  @Override
  public A contentType() {
    return mediaType;
  }

  @Override
  public void writeTo(k_2 sink) {
    try {
      try (F source = u_2.c(file)) {
        long totalSize = contentLength();
        long readSize = 0L;
        h_2 buf = new h_2();

        long read;
        // Reads 2048-byte chunks; a 5000-byte file reports 2048, 4096 and 5000.
        while ((read = source.b(buf, 2048L)) != -1L) {
          sink.a(buf, read);
          readSize += read;
          if (callback != null) {
            callback.dispatchProgress(totalSize, readSize);
          }
        }
      }
    } catch (Exception e) {
      // A read or write error is only logged, and the body stops short of contentLength.
      Logger2.logError(e);
    }
  }
}
