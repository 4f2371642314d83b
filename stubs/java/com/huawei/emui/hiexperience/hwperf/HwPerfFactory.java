// Stands in for Huawei's EMUI performance SDK factory (hwperf, not served on Maven Central): there is no
// EMUI system service on this machine, so it makes no features.
package com.huawei.emui.hiexperience.hwperf;

import android.content.Context;

public final class HwPerfFactory {

  private static HwPerfFactory sInstance;

  private HwPerfFactory() {
  }

  public static synchronized HwPerfFactory getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new HwPerfFactory();
    }
    return sInstance;
  }

  /** No EMUI feature is available here. */
  public Object createFeature(int feature) {
    return null;
  }
}
