package com.kwai.video.ksuploaderkit;

import com.ks.ksuploader.KSUploaderCloseReason;

/** Stands in for the upload kit's listener: state changes, progress (0..1) and the end of an upload. */
public interface KSUploaderKitEventListener {
  void onStateChanged(KSUploaderKitCommon.Status status);

  /** On success errorMsg carries the upload token the server gave the file. */
  void onComplete(KSUploaderKitCommon.Status status, int errorCode, String errorMsg);

  void onUploadFinished(KSUploaderCloseReason reason, UploadResponse response);

  void onProgress(double progress);
}
