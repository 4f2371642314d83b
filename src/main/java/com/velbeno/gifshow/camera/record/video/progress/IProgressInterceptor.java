/*
 * Hook through which ProgressController marks segments and reads record progress.
 */
package com.velbeno.gifshow.camera.record.video.progress;

public interface IProgressInterceptor {

  void rememberSegment();

  float getRecordProgress();

}
