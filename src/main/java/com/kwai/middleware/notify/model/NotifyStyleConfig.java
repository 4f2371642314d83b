package com.kwai.middleware.notify.model;

import g.n.e.a.c_2;

import java.io.Serializable;

public class NotifyStyleConfig implements Serializable {

  @c_2(value = "bold")
  public boolean mBold;

  @c_2(value = "newLine")
  public boolean mNewLine;

  @c_2(value = "textOverflow")
  public int mTextOverflow;

  @c_2(value = "color")
  public String mColor = "";
}
