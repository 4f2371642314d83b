package com.kuaishou.android.model.response;

import java.io.Serializable;

/** A music's detail page (PublicApiService's answer; no caller in the build reads its fields yet). */
public class MusicDetailResponse implements Serializable {
  private static final long serialVersionUID = 1L;
}
