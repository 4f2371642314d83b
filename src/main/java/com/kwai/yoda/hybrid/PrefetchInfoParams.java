package com.kwai.yoda.hybrid;

import g.n.e.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Per-hybrid record of prefetch events already used, with the hybrid version the record belongs
 * to.
 */
public class PrefetchInfoParams implements Serializable {

  public static final long serialVersionUID = -1840266061199962568L;
  @c_2("events")
  public List<String> mEvents;

  @c_2("version")
  public int mVersion;

}
