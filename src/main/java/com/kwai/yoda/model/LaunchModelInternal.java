package com.kwai.yoda.model;

/** What the container's own code reads of the model a page was opened with. */
public interface LaunchModelInternal {
  String getUrl();

  String getBizId();

  String getProjectId();
}
