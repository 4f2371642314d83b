package com.velbeno.gifshow.performance;

import android.os.SystemClock;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder;
import com.velbeno.utility.TextUtils;

/**
 * Logs how long a production step took (opening the camera, switching it, the album ...): one
 * "PRODUCTION_PERFORMANCE" task event a step, its action named in action2 and its cost in ms.
 */
public final class PostPerformanceLogger {

  private PostPerformanceLogger() {
  }

  public static void logTimeCostWithAction(long timeCost, String action) {
    log(timeCost, action, null);
  }

  public static void logTimeCostWithActionAndParams(long timeCost, String action) {
    log(timeCost, action, null);
  }

  public static void logTimeCostWithActionAndDetail(long timeCost, String action,
      ClientTaskDetail.TaskDetailPackage detailPackage) {
    log(timeCost, action, detailPackage);
  }

  private static long sMusicFragmentStartTime;

  /**
   * start: the music library is asked for, its clock starts; else it has shown, and the time since
   * the start is logged ("OPEN_MUSIC_FRAGMENT"), once.
   */
  public static void logMusicFragmentTimeCost(boolean start) {
    if (start) {
      sMusicFragmentStartTime = SystemClock.elapsedRealtime();
    } else if (sMusicFragmentStartTime > 0) {
      log(SystemClock.elapsedRealtime() - sMusicFragmentStartTime, "OPEN_MUSIC_FRAGMENT", null);
      sMusicFragmentStartTime = 0;
    }
  }

  private static void log(long timeCost, String action,
      ClientTaskDetail.TaskDetailPackage detailPackage) {
    if (TextUtils.isEmpty(action)) {
      return;
    }
    ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
    resultPackage.timeCost = timeCost;
    ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
    elementPackage.action2 = action;
    Logger.logEvent(LogEventBuilder.TaskEventBuilder.newBuilder(7, "PRODUCTION_PERFORMANCE")
        .setElementPackage(elementPackage)
        .setTaskDetailPackage(detailPackage)
        .setResultPackage(resultPackage));
  }
}
