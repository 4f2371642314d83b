package com.velbeno.gifshow.model.response;

import java.io.Serializable;

/** Whether the live permission request tab shows (PublicApiService's answer; no caller in the build reads its fields yet). */
public class LiveRequestPermissionTabConfig implements Serializable {
  private static final long serialVersionUID = 1L;
}
