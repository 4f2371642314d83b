package com.kwai.middleware.notify.model;

import g.n.e.a.c_2;

import java.io.Serializable;
import java.util.Map;

public class NotifyConfigGetResult implements Serializable {

  @c_2(value = "styleMap")
  public Map<String, NotifyStyleConfig> mStyleMap;

  @c_2(value = "hostName")
  public String mHostName = "";
}
