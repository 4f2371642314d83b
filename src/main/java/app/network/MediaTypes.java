package app.network;

import okhttp3.MediaType;

/** The media types the network layer builds bodies with. */
public final class MediaTypes {
  public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

  private MediaTypes() {
  }
}
