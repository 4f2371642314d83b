/*
 * Exposes the shared LogOperator in two ways: started-service intents go to onStartCommand, and
 * bound clients get a LogBinder stub whose methods each forward a single call. Because getInstance
 * returns one shared object, page state set through either route is seen by the other route and by
 * LogJobService.
 */
package com.velbeno.gifshow.log.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that forwards logging calls to the LogOperator.
 */
public class LogService extends Service {

  public LogOperator mLogOperator = LogOperatorImpl.getInstance();

  @Override
  public void onCreate() {
    super.onCreate();
    // Sets the operator's context before any binder call, so a later getVader uses this service's
    // application context.
    mLogOperator.onCreate(this);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    return mLogOperator.onStartCommand(intent, flags, startId);
  }

  /**
   * Provides open API for connecting LogService
   */
  public LogBinder.Stub mStub = new LogBinder.Stub() {

    @Override
    public void log(boolean realTime, byte[] data) {
      // The binder passes (realTime, data), while the operator takes (log, realTime).
      addLog(data, realTime);
    }

    @Override
    public void beforePageCreate() {
      mLogOperator.beforePageCreate();
    }

    @Override
    public void onPageCreate(String identifier) {
      mLogOperator.onPageCreate(identifier);
    }

    @Override
    public void onPageDestroy(String identifier) {
      mLogOperator.onPageDestroy(identifier);
    }

    @Override
    public boolean isLastPage() {
      return mLogOperator.isLastPage();
    }

    @Override
    public void uploadLatestLogs(int uploadType) {
      mLogOperator.uploadLatestLogs(uploadType);
    }

    @Override
    public void updateLogControlConfig(String configJSON) {
      mLogOperator.updateLogControlConfig(configJSON);
    }

    @Override
    public String getVaderStat() {
      return mLogOperator.getVaderStat();
    }

    @Override
    public void recreateChannelIfDegraded(int deadChannelType) {
      mLogOperator.recreateChannelIfDegraded(deadChannelType);
    }
  };

  private void addLog(byte[] log, boolean realTime) {
    mLogOperator.addLog(log, realTime);
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Every bind returns the same stub instance.
    return mStub;
  }
}
