package com.kwai.middleware.notify.model;

import g.n.e.a.c_2;

import java.io.Serializable;

public class NotifyCdnView implements Serializable {

  @c_2(value = "cdn")
  public String mCdn = "";

  @c_2(value = "url")
  public String mUrl = "";
}
