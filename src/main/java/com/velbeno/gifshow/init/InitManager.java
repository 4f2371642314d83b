/*
 * Contract for driving init modules through the application and home-activity lifecycle. It also
 * reports the current phase as an InitPhase name, the time since start, and detail lines for
 * reporting. The maximum home-loaded wait is 10000 ms.
 */
package com.velbeno.gifshow.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;

public interface InitManager {
  long MAX_DELAY_HOME_ACTIVITY_LOADED = 10 * 1000;


  void onApplicationAttachBaseContext(Context base);
  void onApplicationCreate(Application application);
  void onHomeActivityCreate(Activity activity, Bundle savedInstanceState);
  void onHomeActivityResume(Activity activity);
  void onHomeActivityDestroy(Activity activity);
  @InitPhase String getStartStatus();
  long getTimeFromStart();

  List<String> getReportDetail();
}
