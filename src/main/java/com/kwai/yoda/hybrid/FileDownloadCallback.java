package com.kwai.yoda.hybrid;

import com.kwai.yoda.logger.ResultType;

/** How an offline package download ended; both methods do nothing unless overridden. */
public abstract class FileDownloadCallback {
  public void onFailure(ResultType resultType, String errorMessage) {
  }

  public void onFinish(long size) {
  }
}
