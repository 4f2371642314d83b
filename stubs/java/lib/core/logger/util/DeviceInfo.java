// Stands in for the log SDK's device info for uploads: device id from Azeroth's params, os version, model.
package lib.core.logger.util;

import android.content.Context;
import android.os.Build;

import com.kwai.middleware.azeroth.Azeroth;

public class DeviceInfo {
  public static String getDeviceId() {
    return Azeroth.get().isInitialized() ? Azeroth.get().getCommonParams().getDeviceId() : "";
  }

  public static String getOsVersion() {
    return Build.VERSION.RELEASE;
  }

  public static String getDeviceModel(Context context) {
    return Build.MODEL;
  }
}
