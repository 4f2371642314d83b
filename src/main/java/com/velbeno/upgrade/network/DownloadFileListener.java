package com.velbeno.upgrade.network;

/** Told how a download started by DownloadFileInterface goes on. */
public interface DownloadFileListener {

  void onProgress(int progress);

  void onPaused();

  void onCanceled();

  void onError(Throwable throwable);

  void onComplete();
}
