package infra.core.util.encoding;

import android.util.Base64;

/** Turns bytes into text that travels in a URL: Base64 with the URL-safe alphabet, one line. */
public final class BytesEncoder {

  private static final BytesEncoder INSTANCE = new BytesEncoder();

  private BytesEncoder() {
  }

  public static BytesEncoder getInstance() {
    return INSTANCE;
  }

  public String encode(byte[] bytes) {
    return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  }
}
