package com.velbeno.video.proxy.tools;

import java.io.IOException;

/** The video's server answered a proxied read with a failing HTTP status. */
public class ProxyHttpException extends IOException {
  public final int mResponseCode;

  public ProxyHttpException(int responseCode) {
    super("HTTP response code " + responseCode);
    mResponseCode = responseCode;
  }
}
