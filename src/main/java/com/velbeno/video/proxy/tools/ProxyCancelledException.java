package com.velbeno.video.proxy.tools;

import java.io.IOException;

/** A proxied read or prefetch was stopped before it finished. */
public class ProxyCancelledException extends IOException {
  public ProxyCancelledException(String message) {
    super(message);
  }
}
