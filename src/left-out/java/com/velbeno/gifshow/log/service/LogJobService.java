package com.velbeno.gifshow.log.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.thread.TaskExecutor;

import java.util.concurrent.ExecutorService;

/**
 * Runs log jobs scheduled through the JobScheduler.
 */
public class LogJobService extends JobService {

  public LogOperator mLogOperator = LogOperatorImpl.getInstance();
  public ExecutorService mExecutor = TaskExecutor.newExecutor("log_job_service");

  public static int sLogJobId = 0;

  /**
   * Returns the next id, starting at 1. Once it reaches Integer.MAX_VALUE the following call
   * returns 0, so ids never go negative.
   */
  public static int getJobId() {
    if (sLogJobId >= Integer.MAX_VALUE) {
      sLogJobId = 0;
    } else {
      ++sLogJobId;
    }

    return sLogJobId;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    mLogOperator.onCreate(getApplicationContext());
  }

  @Override
  public void onDestroy() {
    // The operator is torn down before the framework's own teardown.
    mLogOperator.onDestroy();
    super.onDestroy();
  }

  // This method is invoked in main thread, start the execution in mExecutor
  @Override
  public boolean onStartJob(JobParameters parameters) {
    // Start the Vader operation in background thread
    mExecutor.execute(
        () ->
            mLogOperator.onStartJob(
                parameters,
                () -> {
                  // callback when job finished.
                  jobFinished(parameters, false);
                }));
    // true tells the scheduler that work continues on mExecutor; the job ends only when the
    // callback calls jobFinished.
    return true;
  }

  // Returning false means the stopped job is not rescheduled
  @Override
  public boolean onStopJob(JobParameters parameters) {
    return false;
  }
}
