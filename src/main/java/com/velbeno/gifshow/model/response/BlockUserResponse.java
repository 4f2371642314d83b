package com.velbeno.gifshow.model.response;

import java.io.Serializable;

/** The page of users the viewer blocked (PublicApiService's answer; no caller in the build reads its fields yet). */
public class BlockUserResponse implements Serializable {
  private static final long serialVersionUID = 1L;
}
