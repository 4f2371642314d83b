package com.kwai.logger.model;

import java.util.List;

/**
 * The log SDK's remote config ("obiwan"): upload settings and the upload tasks to run.
 */
public class ObiwanConfig {

  public Config config;
  public Action action;

  public static class Config {
    /** Seconds between task checks. */
    public long checkInterval = 60;
    /** Seconds before an upload is retried. */
    public long retryDelay = 5;
    public int retryCount = 3;
  }

  public static class Action {
    public List<Task> taskList;
  }

  public static class Task {
    public String taskId;
    public String extraInfo;
  }
}
