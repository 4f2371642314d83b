/*
 * Upload event that is either progress on a file or a finished result; uploadFinish tells them
 * apart by whether the result is non-null.
 */
package com.kwai.middleware.imp.model;

import java.io.File;

public class UploadResult<T> {
  public File mFile;

  public long mProgress;

  public long mTotal;

  public T mFinishResult;

  public T getFinishResult() {
    return mFinishResult;
  }

  public boolean uploadFinish(){
    return mFinishResult != null;
  }

  public UploadResult(File file, long progress, long total) {
    this.mFile = file;
    this.mProgress = progress;
    this.mTotal = total;
  }

  public UploadResult(T result){
    this.mFinishResult = result;
  }
}
