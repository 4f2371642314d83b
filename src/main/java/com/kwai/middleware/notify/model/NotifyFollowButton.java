package com.kwai.middleware.notify.model;

import g.n.e.a.c_2;

import java.io.Serializable;

public class NotifyFollowButton implements Serializable {

  @c_2(value = "followUserId")
  public long mFollowUserId;

  @c_2(value = "buttonText")
  public String mButtonText = "";

  @c_2(value = "buttonUrl")
  public String mButtonUrl = "";
}
