/*
 * Handles a camera kit mode's creation, configuration, failure and release, with each callback
 * checked to run on the session's thread. onCreated stores the mode in the session and builds its
 * config: action callbacks on session.handler, the image reader surface for preview, a JPEG
 * capture size, and a video surface when one exists. It then calls configure. onConfigured reports
 * the session opened and starts capture. If the session was stopped while either step was pending,
 * the mode is released and the stopped flag cleared instead.
 */
package app.camera.kit.control;

import android.graphics.ImageFormat;
import android.util.Size;

import com.huawei.camera.camerakit.Mode;
import com.huawei.camera.camerakit.ModeConfig;
import com.huawei.camera.camerakit.ModeStateCallback;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.videoCapture.CameraSession;
import com.kwai.camerasdk.videoCapture.cameras.camerakit.CameraKitSession;

public class KitModeStateCallback extends ModeStateCallback {
  public final CameraKitSession session;

  public KitModeStateCallback(CameraKitSession session) {
    super();
    this.session = session;
  }

  @Override
  public void onConfigured(Mode mode) {
    Log.i("CameraKitSession", "ModeStateCallback onConfigured mode " + mode.toString());
    CameraKitSession.verifyThread(session);

    // onOpened is reported before the stopped check, so the session callback sees an open even
    // when the mode is released right after.
    CameraKitSession.getSessionCallback(session).onOpened(this.session);

    if (CameraKitSession.isStopped(this.session)) {
      // the session was stopped meanwhile: release the mode instead of starting capture
      Log.i("CameraKitSession", "mode.release(): "+ mode);
      mode.release();
      // Clearing the flag makes the stop apply once, so the next created or configured mode
      // proceeds normally.
      CameraKitSession.setStopped(this.session, false);
      return;
    }

    // Capture starts only when onCreated stored a mode, but the status becomes INITIALIZED either
    // way.
    if (this.session.mode != null) {
      CameraKitSession.triggerStartCapture(this.session);
    }

    CameraKitSession.applyModeStatus(this.session, CameraKitSession.ModeStatus.INITIALIZED);
  }

  @Override
  public void onCreateFailed(String modeId, int previewModeId, int errorCode) {
    // onCreateFailed receives no Mode object, so the log names whatever mode the session already
    // holds.
    Log.e("CameraKitSession", "ModeStateCallback onError mode " + (session.mode != null
            ? session.mode.toString() : "") + " error " + errorCode);
    CameraKitSession.verifyThread(session);

    // The error code travels as the exception message; for example, code 7 gives an Exception
    // whose message is "7".
    CameraKitSession.getSessionCallback(session).onFailure(
        CameraSession.FailureType.ERROR, ErrorCode.CAMERA_KIT_ERROR, new Exception(""+errorCode));
    CameraKitSession.applyModeStatus(session, CameraKitSession.ModeStatus.ERROROCCURED);
  }

  @Override
  public void onCreated(Mode mode) {
    Log.i("CameraKitSession", "ModeStateCallback onCreated mode " + mode.toString());
    CameraKitSession.verifyThread(session);

    if (CameraKitSession.isStopped(this.session)) {
      // On this stopped path onOpened is reported right away. A normal creation reports it later,
      // from onConfigured.
      CameraKitSession.getSessionCallback(session).onOpened(session);
      Log.i("CameraKitSession", "mode.release(): "+ mode);
      // the session was stopped meanwhile: release the mode instead of configuring it
      mode.release();
      CameraKitSession.setStopped(this.session, false);
      return;
    }

    // The mode is stored before configuring, so later callbacks and the controllers that read
    // session.mode can reach it.
    this.session.mode = mode;

    // config mode callbacks
    ModeConfig.Builder modeConfigBuilder = mode.getModeConfigBuilder();
    modeConfigBuilder.setStateCallback(CameraKitSession.getActionStateCallback(session), session.handler);
    modeConfigBuilder.setDataCallback(CameraKitSession.getActionDataCallback(session), session.handler);
    // Preview frames go to the session's image reader surface.
    modeConfigBuilder.addPreviewSurface(session.getImageReader().getSurface());
    modeConfigBuilder.addCaptureImage(
        new Size(
            CameraKitSession.getPreviewSizeManager(this.session).getPictureSize().getWidth(),
            CameraKitSession.getPreviewSizeManager(this.session).getPictureSize().getHeight()),
        ImageFormat.JPEG);

    // The recorder is set up before the input surface is read, because the video surface is added
    // only if getInputSurface is non-null afterwards.
    CameraKitSession.triggerConfigureRecorder(session);

    if (CameraKitSession.getInputSurface(this.session) != null) {
      modeConfigBuilder.addVideoSurface(CameraKitSession.getInputSurface(session));
    }

    // configure runs last, after every callback and surface has been added to the builder.
    mode.configure();
  }

  @Override
  public void onFatalError(Mode mode, int errorCode) {
    Log.e("CameraKitSession", "ModeStateCallback onFatalError mode " + (mode != null
            ? mode.toString() : "") + " error " + errorCode);
    CameraKitSession.verifyThread(session);

    CameraKitSession.getSessionCallback(session).onFailure(
        CameraSession.FailureType.ERROR, ErrorCode.CAMERA_KIT_ERROR, new Exception(""+errorCode));
    CameraKitSession.applyModeStatus(session, CameraKitSession.ModeStatus.ERROROCCURED);
  }

  @Override
  public void onReleased(Mode mode) {
    Log.i("CameraKitSession", "ModeStateCallback onReleased mode " + mode.toString());
    CameraKitSession.verifyThread(session);

    // Release only updates the status; session.mode is not cleared here.
    CameraKitSession.applyModeStatus(session, CameraKitSession.ModeStatus.RELEASED);
  }
}
