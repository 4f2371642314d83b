/*
 * Receives the one frame the recorder captured for a preview image, turns it into a Bitmap and
 * hands it to the consumer. It first tells the recorder's states listener that the preview capture
 * stopped, then, if asked, passes capture stats with the elapsed time to the recorder.
 */
package app.media.recorder;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.kwai.camerasdk.DaenerysUtils;
import com.kwai.camerasdk.mediarecorder.CaptureOneVideoFrameListener;
import com.kwai.camerasdk.mediarecorder.MediaRecorderImpl;
import com.kwai.camerasdk.video.VideoFrame;

import app.camera.control.BitmapReadyCallback;

public class CaptureImageListener implements CaptureOneVideoFrameListener {
   public final MediaRecorderImpl recorder;
   public final boolean updateStats;
   public final long startTimeMs;
   public final BitmapReadyCallback consumer;

   public CaptureImageListener(MediaRecorderImpl recorder, boolean updateStats, long startTimeMs, BitmapReadyCallback consumer) {
      this.recorder = recorder;
      this.updateStats = updateStats;
      this.startTimeMs = startTimeMs;
      this.consumer = consumer;
   }

   @Override
   public void onCaptureOneVideoFrame(VideoFrame videoFrame) {
      RecorderStatesListener statesListener = recorder.statsListener.get();
      if(statesListener != null) {
         statesListener.onStopCapturePreview();
      }

      Bitmap bitmap = null;
      if(videoFrame != null) {
         // 类型 4 的帧直接携带 Bitmap
         bitmap = videoFrame.type == 4?videoFrame.bitmap: DaenerysUtils.toBitmap(videoFrame);
         // A bitmap with zero or negative width or height counts as a failed capture, so both the
         // stats and the consumer get null.
         if(bitmap != null && (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0)) {
            bitmap = null;
         }
      }

      if(updateStats) {
         // Elapsed time uses the uptime clock, so startTimeMs must be an uptimeMillis reading; a
         // start of 1000 and a now of 1250 give 250 ms.
         recorder.updateCaptureImageStats(bitmap, SystemClock.uptimeMillis() - startTimeMs);
      }

      // The consumer is called every time, with null when no usable bitmap came out.
      consumer.onBitmapReady(bitmap);
   }
}
