/*
 * Builds multipart form-data parts for uploads. File and byte-array parts are octet streams. They
 * are copied in steps of at most SEGMENT bytes, and the listener hears the running total after
 * each step; a listener that returns true aborts the upload with an InterruptedIOException. Text
 * fields become text/plain bodies.
 */
package com.velbeno.retrofit.multipart;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Multipart parts for the upload calls: files and byte contents sent as octet streams with their
 * progress reported, and plain text fields.
 */
public class MultipartFactory {

  private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
  private static final MediaType TEXT = MediaType.parse("text/plain");
  /**
   * This is the cap on one read. Content of 20000 bytes, read from a Buffer, reports 8192, then
   * 16384, then 20000.
   */
  private static final long SEGMENT = 8192;

  public static MultipartBody.Part createFileRequestBody(String name, File file) {
    return createFileRequestBody(name, file, null);
  }

  public static MultipartBody.Part createFileRequestBody(String name, File file,
      OnProgressListener listener) {
    // The length is taken when the part is made. The file itself is opened only inside writeTo,
    // once for each write.
    return MultipartBody.Part.createFormData(name, file.getName(),
        new ProgressRequestBody(file.length(), listener) {
          @Override
          Source openSource() throws IOException {
            return Okio.source(file);
          }
        });
  }

  public static MultipartBody.Part createContentRequestBody(String name, byte[] content,
      String fileName, OnProgressListener listener) {
    return MultipartBody.Part.createFormData(name, fileName,
        new ProgressRequestBody(content.length, listener) {
          @Override
          Source openSource() {
            // Each writeTo gets a new Buffer, so the body can be written more than once.
            return new Buffer().write(content);
          }
        });
  }

  public static Map<String, RequestBody> convertMap2RequestBodyMap(Map<String, String> fields) {
    Map<String, RequestBody> result = new HashMap<>();
    // A null map gives an empty map, and a null value is sent as "".
    if (fields != null) {
      for (Map.Entry<String, String> entry : fields.entrySet()) {
        result.put(entry.getKey(),
            RequestBody.create(TEXT, entry.getValue() == null ? "" : entry.getValue()));
      }
    }
    return result;
  }

  private abstract static class ProgressRequestBody extends RequestBody {
    private final long mLength;
    private final OnProgressListener mListener;

    ProgressRequestBody(long length, OnProgressListener listener) {
      mLength = length;
      mListener = listener;
    }

    /**
     * Each call must return a new source; writeTo closes it when it ends or throws.
     */
    abstract Source openSource() throws IOException;

    @Override
    public MediaType contentType() {
      return OCTET_STREAM;
    }

    @Override
    public long contentLength() {
      return mLength;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
      try (Source source = openSource()) {
        long written = 0;
        long read;
        // Bytes go straight into the sink's buffer, and the flush sends them on before progress is
        // reported.
        while ((read = source.read(sink.getBuffer(), SEGMENT)) != -1) {
          written += read;
          sink.flush();
          // The listener always gets a null tag. On cancel, try-with-resources still closes the
          // source.
          if (mListener != null && mListener.onProgress(written, mLength, null)) {
            throw new InterruptedIOException("upload cancelled");
          }
        }
      }
    }
  }
}
