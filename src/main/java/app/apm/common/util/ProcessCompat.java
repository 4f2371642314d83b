package app.apm.common.util;

import android.app.ActivityManager;
import android.content.Context;

import com.velbeno.utility.SystemUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/** Facts about this process and build that the monitors decide by. */
public final class ProcessCompat {

  /** The install channel is the first line of this asset. */
  static final String CHANNEL_ASSET = "channel.mf";

  private static final Random RANDOM = new Random();

  private ProcessCompat() {
  }

  public static String getProcessName(Context context) {
    return context == null ? "" : SystemUtil.getProcessName(context);
  }

  public static boolean isMainProcess(Context context) {
    return context != null && SystemUtil.isInMainProcess(context);
  }

  /**
   * Whether the process was started in the background (preloaded by the system) rather than for
   * something the user sees: its importance is not foreground.
   */
  public static boolean isPreloaded(Context context) {
    ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
    ActivityManager.getMyMemoryState(info);
    return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
  }

  /** The install channel (first line of assets/channel.mf), or "" when there is none. */
  public static String getChannel(Context context) {
    if (context == null) {
      return "";
    }
    try (BufferedReader reader = new BufferedReader(
        new InputStreamReader(context.getAssets().open(CHANNEL_ASSET), StandardCharsets.UTF_8))) {
      String line = reader.readLine();
      return line == null ? "" : line.trim();
    } catch (IOException e) {
      return "";
    }
  }

  public static boolean isHuiduOrDebug() {
    return SystemUtil.isHuiduOrDebug();
  }

  /** Gray (huidu) and debug builds sample by the one global ratio instead of each monitor's. */
  public static boolean useGlobalRatio() {
    return SystemUtil.isHuiduOrDebug();
  }

  /** Draws whether this process is sampled at the given ratio (0 never, 1 always). */
  public static boolean isSampled(float ratio) {
    if (ratio <= 0f) {
      return false;
    }
    if (ratio >= 1f) {
      return true;
    }
    return RANDOM.nextFloat() < ratio;
  }
}
