/*
 * Turns each preview image from an ImageReader into a VideoFrame and hands it to the session's
 * openCallback. It first reports first-frame timing and checks sensor timestamp drift. It then
 * drops frames whose timestamps do not increase, notifies the frame monitor, and fills frame
 * attributes from session state. State is shared with CameraUnitSession through its static
 * accessors: the open start time, a pending-start flag, a clock offset and the last frame time.
 */
package app.camera.kit.control2;

import android.media.Image;
import android.media.ImageReader;
import android.os.SystemClock;

import com.kwai.camerasdk.log.Log;
import com.kwai.melrivan.models.ColorSpace;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.models.FrameProcessThread;
import com.kwai.camerasdk.models.Transform;
import com.kwai.melrivan.models.VideoFrameSource;
import com.kwai.camerasdk.monitor.FrameMonitor;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.FrameBuffer;

import app.camera.sdk.capture.cameras.FrameAdjuster;
import app.camera.sdk.util.Clock;

import java.util.concurrent.TimeUnit;

public class FrameListener implements ImageReader.OnImageAvailableListener {

  public final CameraUnitSession session;

  public FrameListener(CameraUnitSession session) {
    this.session = session;
  }


  @Override
  public void onImageAvailable(ImageReader reader) {
    // By default the timestamp is arrival time on the nanoTime clock; it is replaced by the
    // shifted sensor time while a start is pending.
    long ptsNs = System.nanoTime();
    if(session.openCallback == null){
      return;
    }
    Image image ;
    try{
      image = reader.acquireNextImage();
      if (image == null) {
        return;
      }
    }catch(Exception e){
      return;
    }
    // A nonzero open start time marks the first frame since open; it is set to 0 below, so only
    // one frame is flagged.
    boolean isFirstFrame = (CameraUnitSession.getOpenStartTime(session) != 0);
    if (CameraUnitSession.getOpenStartTime(session) != 0) {
      if(CameraUnitSession.isPendingStart(session)){
        long curTime = SystemClock.elapsedRealtimeNanos();
        // This is a nanosecond gap between the boot clock and the sensor timestamp; a gap over
        // 1000 ms is reported as a sensor timestamp error and ends the pending start.
        long imgTimeStampInMs = SystemClock.elapsedRealtimeNanos() - image.getTimestamp();
        long diff  = Math.abs(TimeUnit.NANOSECONDS.toMillis(imgTimeStampInMs));
        if(diff > 1000){
          CameraUnitSession.setPendingStart(session, false);
          session.openCallback.onError(ErrorCode
                      .CAMERA_UNIT_SENSOR_TIME_STAMP_ERROR,
                  (int)TimeUnit.NANOSECONDS.toMillis(curTime - image.getTimestamp()));
          Log.e("CameraUnitSession", "CAMERA_2_SENSOR_TIME_STAMP_ERROR : time stamp diff = " +
              TimeUnit.NANOSECONDS.toMillis(curTime - image.getTimestamp()));
        } else {
          // Stores the offset from the boot clock to the nanoTime clock, later added to sensor
          // timestamps to bring them onto the same clock.
          CameraUnitSession.setLastEventTime(session, System.nanoTime() - SystemClock.elapsedRealtimeNanos());
        }
      }
      CameraUnitSession.getSessionCallback(session).onReceivedFirstFrame(CameraUnitSession.getOpenStartTime(session), SystemClock.uptimeMillis());
      CameraUnitSession.setOpenStartTime(session, 0);
    }
    if (CameraUnitSession.isPendingStart(session)) {
      ptsNs = CameraUnitSession.getLastEventTime(session) + image.getTimestamp();
    }
    // Timestamps must strictly increase, so a frame at or before the last one is reported with the
    // gap, its image closed, and then dropped.
    if (CameraUnitSession.getFrameTime(session) >= ptsNs) {
      Log.e("CameraUnitSession",
              "error lastPtsNs(" + CameraUnitSession.getFrameTime(session) + ") >= ptsNs(" + ptsNs + ")");
      session.openCallback.onError(ErrorCode.CAMERA_UNIT_PTS_ERROR,
              (int)(CameraUnitSession.getFrameTime(session) - ptsNs));
      image.close();
      return;
    }
    CameraUnitSession.setFrameTime(session, ptsNs);
    FrameMonitor monitor = CameraUnitSession.getFrameMonitorRef(session).get();
    if(monitor != null){
      monitor.onFrameProcessed(
              FrameProcessThread.kCameraFrameProcessThread,
              TimeUnit.NANOSECONDS.toMillis(ptsNs));
    }
    FrameBuffer buffer = CameraUnitSession.getHelper(session).readFrame(image, session.mPreviewSize);
    int deltaY = CameraUnitSession.getHelper(session).getPixelLayout();
    // This value serves as the frame width; its excess over the preview width is passed to
    // FrameAdjuster below as the amount to trim.
    int deltaUV = CameraUnitSession.getHelper(session).getWidth();
    VideoFrame frame = VideoFrame
        .fromCpuFrame(buffer, deltaUV, session.mPreviewSize.getHeight(), deltaY,
            TimeUnit.NANOSECONDS.toMillis(ptsNs)).withTransform(
            Transform.newBuilder().setRotation(session.getCameraRotation())
                .setMirror(session.config.frontCamera).build());

    frame.attributes.setMetadata(session.metaDataBuilder.build());
    frame.attributes.setFov(session.getHorizontalViewAngle());
    frame.attributes.setCameraSessionId(CameraUnitSession.getSessionId(session));

    if (session.deadline != null) {
      // A non-negative result means the deadline has passed; the first frame at or after it is
      // marked captured, and clearing the deadline stops later frames from being marked.
      long timeLeft = Clock.now() - session.deadline.timeMillis;
      if (timeLeft >= 0) {
        frame.attributes.setIsCaptured(true);
        session.deadline = null;
      }
    }
    FrameAdjuster
        .adjust(frame, session.mPreviewScaleRatio, session.mPreviewCropSize, deltaUV - session.mPreviewSize.getWidth());
    frame.attributes.setColorSpace(ColorSpace.kBt601FullRange);
    frame.attributes.setFromFrontCamera(session.config.frontCamera);
    frame.attributes.setIsFirstFrame(isFirstFrame);
    frame.attributes.setFrameSource(VideoFrameSource.kFrameSourcePreview);
    session.openCallback.onVideoFrame(session, frame);

  }
}
