package com.kwai.yoda.hybrid;

import java.io.Serializable;

/** A prefetched response a page used: which package (and version) and which event it came from. */
public class UsedPrefetchInfo implements Serializable {
  private static final long serialVersionUID = 1L;

  public String mHyId;
  public int mVersion;
  public String mEvent;

  public UsedPrefetchInfo(String hyId, int version, String event) {
    mHyId = hyId;
    mVersion = version;
    mEvent = event;
  }
}
