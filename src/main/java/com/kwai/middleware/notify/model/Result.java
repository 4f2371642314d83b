package com.kwai.middleware.notify.model;

import g.n.e.a.c_2;

import java.io.Serializable;

public class Result implements Serializable {

  @c_2(value = "hostName")
  public String mHostName = "";
}
