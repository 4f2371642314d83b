package com.velbeno.httpdns;

/** One IP address that a host name resolved to. */
public class ResolvedIP {
  public String mHost;
  public String mIP;
}
