package com.velbeno.gifshow.log.period;

/** One user action on a list page, held until the page's period log is uploaded. */
public class ActionLoggerModel {
  public final String mTask;
  public final Object mParams;

  public ActionLoggerModel(String task, Object params) {
    mTask = task;
    mParams = params;
  }
}
