/*
 * String names of the startup phases, used to type getStartStatus. Each value equals the
 * InitModule hook method it names. For example, PHASE_HOME_LOADED is
 * "onHomeActivityLoadFinishedOrAfterCreate10s".
 */
package com.velbeno.gifshow.init;

public @interface InitPhase {
  String PHASE_APP_ATTACH_BASE_CONTEXT = "onApplicationAttachBaseContext";
  String PHASE_APP_CREATE = "onApplicationCreate";
  String PHASE_HOME_CREATE = "onHomeActivityCreate";
  String PHASE_HOME_RESUME = "onHomeActivityResume";
  String PHASE_HOME_DESTORY = "onHomeActivityDestroy";
  String PHASE_HOME_DISPLAYED = "onHomeActivityDisplayedOrAfterCreate5s";
  String PHASE_HOME_LOADED = "onHomeActivityLoadFinishedOrAfterCreate10s";
  String PHASE_FOREGROUND = "onForeground";
  String PHASE_BACKGROUND = "onBackground";
}
