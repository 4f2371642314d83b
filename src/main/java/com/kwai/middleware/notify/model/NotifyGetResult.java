package com.kwai.middleware.notify.model;

import g.n.e.a.c_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NotifyGetResult implements Serializable {

  @c_2(value = "styleMap")
  public Map<String, NotifyStyleConfig> mStyleMap;

  @c_2(value = "hostName")
  public String mHostName = "";

  @c_2(value = "notifies")
  public List<NotifyView> mNotifies = new ArrayList<>();

  @c_2(value = "pcursor")
  public String mPcursor = "";
}
