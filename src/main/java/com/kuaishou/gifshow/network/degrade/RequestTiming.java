package com.kuaishou.gifshow.network.degrade;

/** When a request is made (the server may degrade some at a given moment): by default, at login or at logout. */
public enum RequestTiming {
  DEFAULT,
  LOGIN,
  LOGOUT
}
