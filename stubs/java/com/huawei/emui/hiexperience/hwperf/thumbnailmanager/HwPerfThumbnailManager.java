// Stands in for Huawei's EMUI thumbnail accelerator (hwperf, not served on Maven Central): it reads the
// system's thumbnail cache, which only EMUI has, so it has no thumbnail to give.
package com.huawei.emui.hiexperience.hwperf.thumbnailmanager;

import android.graphics.Bitmap;

public class HwPerfThumbnailManager {

  public Bitmap getThumbnail(long id, long time, int kind, int type, Object options) {
    return null;
  }
}
