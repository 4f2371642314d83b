package com.velbeno.gifshow.postwork;

/**
 * Told of each post work's progress and status changes.
 */
public interface PostWorkListener {

  void onProgressChanged(float progress, IPostWorkInfo postWorkInfo);

  void onStatusChanged(PostStatus status, IPostWorkInfo postWorkInfo);
}
