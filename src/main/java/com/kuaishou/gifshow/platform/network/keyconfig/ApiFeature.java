package com.kuaishou.gifshow.platform.network.keyconfig;

/** The feature names the high-priority config is keyed by. */
public final class ApiFeature {
  public static final String CLIENT_LOG = "clientLog";

  private ApiFeature() {
  }
}
