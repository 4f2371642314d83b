package com.kwai.middleware.notify.model;

import g.n.e.a.c_2;

import java.io.Serializable;

public class TextView implements Serializable {

  @c_2(value = "action")
  public String mAction = "";

  @c_2(value = "styleKey")
  public String mStyleKey = "";

  @c_2(value = "text")
  public String mText = "";
}
