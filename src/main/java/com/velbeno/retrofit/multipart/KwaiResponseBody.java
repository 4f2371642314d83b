package com.velbeno.retrofit.multipart;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * A response body of unknown length read whole at once, so its length is known.
 */
public class KwaiResponseBody extends ResponseBody {

  private final MediaType mContentType;
  private final Buffer mBuffer = new Buffer();

  public KwaiResponseBody(ResponseBody body) throws IOException {
    mContentType = body.contentType();
    try {
      mBuffer.writeAll(body.source());
    } finally {
      body.close();
    }
  }

  @Override
  public MediaType contentType() {
    return mContentType;
  }

  @Override
  public long contentLength() {
    return mBuffer.size();
  }

  @Override
  public BufferedSource source() {
    return mBuffer;
  }
}
