package com.kwai.video.clipkit.post;

/** Stands in for the clip kit's post listener: progress and state of one job, keyed by its session id. */
public interface ClipPostListener {
  void onCancel(String sessionId);

  /** progress: the whole job; encode and upload: their own parts (0..1). */
  void onProgress(String sessionId, double progress, double encode, double upload);

  void onStatusChange(String sessionId, ClipPostStatus status, ClipPostResult result, ClipPostException exception);
}
