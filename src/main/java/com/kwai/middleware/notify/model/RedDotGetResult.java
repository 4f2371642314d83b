package com.kwai.middleware.notify.model;

import g.n.e.a.c_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RedDotGetResult implements Serializable {

  @c_2(value = "hostName")
  public String mHostName = "";

  @c_2(value = "redDots")
  public List<RedDotView> mRedDots = new ArrayList<>();

  @c_2(value = "requestInterval")
  public int mRequestInterval;
}
