/*
 * OkHttp request body that streams a file and reports cumulative progress through a
 * RetryableCallback after each chunk.
 */
package upload.net;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Source;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;

import app.log.trace.Logger2;

import upload.core.RetryableCallback;

public final class FileRequestBody extends RequestBody {
  public final MediaType mediaType;
  public final File file;
  public final RetryableCallback callback;

  public FileRequestBody(MediaType mediaType, File file, RetryableCallback callback) {
    this.mediaType = mediaType;
    this.file = file;
    this.callback = callback;
  }

  @Override
  public long contentLength() {
    // Read when OkHttp asks, so it reflects the file size at that moment.
    return file.length();
  }

  @Override
  public MediaType contentType() {
    return mediaType;
  }

  @Override
  public void writeTo(BufferedSink sink) throws IOException {
    try {
      try (Source source = Okio.source(file)) {
        long totalSize = contentLength();
        long readSize = 0L;
        Buffer buf = new Buffer();

        long read;
        // Each read returns at most 2048 bytes. For a 5000-byte file, reads of 2048, 2048 and 904
        // bytes report progress 2048, 4096 and 5000 against a total of 5000.
        while ((read = source.read(buf, 2048L)) != -1L) {
          sink.write(buf, read);
          readSize += read;
          if (callback != null) {
            callback.dispatchProgress(totalSize, readSize);
          }
        }
      }
    } catch (Exception e) {
      // A read or write error is logged and rethrown so the call fails instead of ending short.
      Logger2.logError(e);
      // writeTo may throw only IOException, so any other exception is wrapped.
      throw e instanceof IOException ? (IOException) e : new IOException(e);
    }
  }
}
