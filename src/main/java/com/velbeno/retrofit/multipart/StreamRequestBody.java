package com.velbeno.retrofit.multipart;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A multipart part read from a stream as it is sent (a file upload); ParamsInterceptor does not
 * read such parts for params.
 */
public class StreamRequestBody extends RequestBody {

  private final MediaType mContentType;
  private final InputStream mStream;
  private final long mContentLength;

  public StreamRequestBody(MediaType contentType, InputStream stream, long contentLength) {
    mContentType = contentType;
    mStream = stream;
    mContentLength = contentLength;
  }

  @Override
  public MediaType contentType() {
    return mContentType;
  }

  @Override
  public long contentLength() {
    return mContentLength;
  }

  @Override
  public void writeTo(BufferedSink sink) throws IOException {
    try (Source source = Okio.source(mStream)) {
      sink.writeAll(source);
    }
  }
}
