/*
 * Contract that LogService and LogJobService both call for log handling and page tracking, so both
 * service types drive one implementation. onStartJob reports completion through Callback, which
 * the job service uses to call jobFinished.
 */
package com.velbeno.gifshow.log.service;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;

/**
 * Provides the necessary functionality in LogService
 *
 */
public interface LogOperator {

  /**
   * LogOperatorImpl invokes it once the job's log has been handed off.
   */
  public interface Callback {
    void onCallback();
  }

  void onCreate(Context context);

  void onDestroy();

  int onStartCommand(Intent intent, int flags, int startId);

  void onStartJob(JobParameters jobParameters, Callback callback);

  void addLog(byte[] log, boolean realTime);

  void beforePageCreate();

  void onPageCreate(String identifier);

  void onPageDestroy(String identifier);

  boolean isLastPage();

  void uploadLatestLogs(int uploadType);

  void updateLogControlConfig(String configJSON);

  String getVaderStat();

  void recreateChannelIfDegraded(int deadChannelType);
}
