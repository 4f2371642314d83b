package upload.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velbeno.utility.NetworkUtils;

/**
 * Network state for the log upload; the network type is 4 on wifi, 1 on mobile, 0 without one.
 */
public class NetworkUtils2 {

  public static boolean isNetworkAvailable(Context context) {
    return NetworkUtils.isNetworkConnected(context);
  }

  public static boolean isWifiConnected(Context context) {
    return NetworkUtils.isWifiConnected(context);
  }

  public static int getNetworkType(Context context) {
    NetworkInfo info = NetworkUtils.getActiveNetworkInfo(context);
    if (info == null || !info.isConnected()) {
      return 0;
    }
    return info.getType() == ConnectivityManager.TYPE_WIFI ? 4 : 1;
  }
}
