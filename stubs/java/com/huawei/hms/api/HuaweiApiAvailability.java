// Stands in for Huawei Mobile Services' HuaweiApiAvailability (HMS SDK, not served on Maven Central):
// there are no Huawei services on this machine, so they are never available.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
  /** HMS's "service missing" answer; 0 would mean available. */
  public static final int SERVICE_MISSING = 1;

  private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

  public static HuaweiApiAvailability getInstance() {
    return INSTANCE;
  }

  public int isHuaweiMobileServicesAvailable(Context context) {
    return SERVICE_MISSING;
  }
}
