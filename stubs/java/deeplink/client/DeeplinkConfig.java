package deeplink.client;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

/**
 * Stands in for the deferred deep-link client's config: what the app tells the service about the
 * device and itself; the device and package values have defaults read from the context.
 */
public interface DeeplinkConfig {
  Context getContext();

  String getDeviceId();

  String getDeviceToken();

  String getProduct();

  String getAppId();

  String getBizType();

  default String getVersionName() {
    try {
      Context context = getContext();
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }

  default boolean isUploadEnabled() {
    return true;
  }

  default String getWidth() {
    DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
    return String.valueOf(metrics.widthPixels);
  }

  default String getHeight() {
    DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
    return String.valueOf(metrics.heightPixels);
  }

  default String getAppName() {
    Context context = getContext();
    return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
  }

  default boolean isTestMode() {
    return false;
  }

  default String getChannel() {
    return "";
  }
}
