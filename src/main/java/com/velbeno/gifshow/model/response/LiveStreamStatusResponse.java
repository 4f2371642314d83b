package com.velbeno.gifshow.model.response;

import java.io.Serializable;

/** The viewer's live authentication status (PublicApiService's answer; no caller in the build reads its fields yet). */
public class LiveStreamStatusResponse implements Serializable {
  private static final long serialVersionUID = 1L;
}
