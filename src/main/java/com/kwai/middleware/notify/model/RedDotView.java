package com.kwai.middleware.notify.model;

import g.n.e.a.c_2;

import java.io.Serializable;

public class RedDotView implements Serializable {

  @c_2(value = "msgType")
  public int mMsgType;

  @c_2(value = "readCount")
  public long mReadCount;

  @c_2(value = "totalCount")
  public long mTotalCount;

  @c_2(value = "msgData")
  public String mMsgData = "";
}
