/*
 * Abstract camera controller that also serves as a recorder: it declares capture, preview,
 * recording, focus, audio, effect and detection operations for concrete cameras to implement. Only
 * reset and updateFps have bodies here, and both are empty overrides.
 */
package com.velbeno.gifshow.melrivan;

import android.content.Context;
import android.graphics.Rect;

import com.kwai.camerasdk.FrameRateAdapterCallback;
import com.kwai.camerasdk.models.CaptureImageMode;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.models.PreviewStats;
import com.kwai.camerasdk.models.VideoSourceLayout;
import com.kwai.camerasdk.preprocess.AudioProcessor;
import com.kwai.camerasdk.render.VideoSurfaceView;
import com.kwai.camerasdk.render.VideoViewListener;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.video.westeros.veplugin.VEPlugin;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;
import com.velbeno.gifshow.melrivan.evdelia.EffectHintUpdatedListener;
import com.velbeno.gifshow.melrivan.evdelia.ImageHelper;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.melrivan.recorder.IRecorder;
import com.velbeno.gifshow.model.MagicEmoji;

import androidx.annotation.NonNull;
import app.camera.control.BitmapReadyCallback;
import app.camera.capture.preprocess.ExternalPreProcessor;
import io.reactivex.Observable;

public abstract class ICamera extends CameraController implements IRecorder {

  /**
   * The listener receives the raw VideoFrame, which is never null.
   */
  public abstract void captureRawFrame(@NonNull ICaptureRawFrameListener listener);

  public abstract CameraParameters getCameraParameters();

  public abstract ImageHelper getGpuImageHelper();

  public abstract boolean isCameraOpen();

  public abstract boolean isClosed();

  public abstract boolean isRecording();

  public abstract boolean isRecordFinish();

  public abstract boolean isPreviewing();

  /**
   * maxWidth and maxHeight bound the delivered bitmap. The bitmap arrives through the callback,
   * separately from the returned flag.
   */
  public abstract boolean takePicture(@NonNull BitmapReadyCallback callback, int maxWidth, int maxHeight,
                                      DisplayLayout layout, TakePictureSource source,
                                      CaptureImageMode captureImageMode);

  @NonNull
  public abstract VideoContext getVideoContext();

  /**
   * Empty on purpose, so subclasses that need no reset logic inherit a no-op.
   */
  @Override
  public void reset() {

  }

  public abstract boolean isLowLightStrategyEnabled();

  public abstract void setSurfaceView(VideoSurfaceView effectView);

  public abstract void setVideoSurfaceViewListener(VideoViewListener videoViewListener);

  public abstract boolean isTakePictureByCameraShoot(TakePictureSource source);

  /**
   * Same bounds and callback pattern as takePicture, but without a TakePictureSource.
   */
  public abstract boolean capturePreview(@NonNull BitmapReadyCallback callback, int maxWidth, int maxHeight,
                                         DisplayLayout layout, CaptureImageMode captureImageMode);

  public abstract void removeLastSegment();

  public abstract void addCameraStatusListener(@NonNull MelriVan.InitListener listener);

  public abstract void closeCameraAndStoreStatus();

  public abstract void onPause();

  public abstract void onResume();

  public abstract void setDisableResumePreview(boolean disableResumePreview);

  public abstract void close();

  public abstract void initMagicResource();

  public abstract void setBeautifyExternalModelPath();

  public abstract void setBeautyResourcePath();

  public abstract void setEvdeLia(MagicEmoji.EvdeLia evdeLia, String param, int intensity);

  public abstract PreviewStats getPreviewStats();

  public abstract void setFrameResolutionLocked(boolean value);

  public abstract void addAudioProcessor(AudioProcessor processor);

  /**
   * I420 is planar YUV 4:2:0, so the buffer holds width*height*3/2 bytes; for example, 640x480
   * needs 460800 bytes.
   */
  public abstract void setInputSubLayoutVideoFrameByI420(
      byte[] data, int videoWidth, int videoHeight);

  public abstract boolean isHardwareEncode();

  public abstract void removeAudioProcessor(AudioProcessor processor);

  public abstract void setMagicABTestJson(String json);

  public abstract void setEffectHintUpdatedListener(EffectHintUpdatedListener listener);

  public abstract void setEffectDescriptionUpdatedListener(EffectDescriptionUpdatedListener listener);

  public abstract void setVideoSourceLayout(VideoSourceLayout videoSourceLayout);
  /**
   * The callback receives whether the scene was judged low-light.
   */
  public abstract void setEnableLowlightDetection(
              boolean set, OnLowlightDetectionResultCallback callback);

  public abstract boolean isCameraSupportFlash(Context context);

  public abstract void stopProvideGeneralRecog();

  public abstract void startProvideGeneralRecog(String ts);

  public abstract void setOnYcnnGeneralRecogListner(RecogDetectionListener listener);

  public abstract void setDirtyLensDebugInfo(String debug);

  public abstract void setDirtyLensDetectListener(VEPlugin.OnDirtyLensDetectionListener detectionListener);

  public abstract void setDirtyLensFeatureEnabled(boolean enable);

  public abstract boolean setDirtyLensModelResource(String path);

  /**
   * Empty override; subclasses that track frame rates supply their own body.
   */
  @Override
  public void updateFps(int recorderFps, int renderFps) {

  }

  /**
   * Takes the input size and recorder speed and returns a yes-or-no answer.
   */
  public abstract boolean isChangeResolution(int inputVideoWidth, int inputVideoHeight ,int recorderSpeed);


  public abstract void updateCropSize(int size, int count);

  public abstract void setMinFaceSize(float mFaceSizeThreshold);

  /**
   * Takes android.graphics.Rect, not the melrivan model Rect that FacesFrameTracer uses.
   */
  public abstract Observable<Boolean> setFocusObservable(@NonNull Rect cameraExposureRect, int width, int height);

  public abstract void setCameraDebugInfoCallback(CameraDebugInfoCallback callback);

  public abstract void setRecorderFps(int targetCaptureFps);

  public abstract void setRenderFps(int renderFps);

  public abstract boolean setFocus(@NonNull Rect rect, int value, int pointCount);

  /**
   * Takes the callback that receives the largest male face's corner points.
   */
  public abstract void setFaceFrameTrace(FacesFrameTracer.FaceTraceCallBack cb);

  public abstract void setEnablePhotoMutiFrameDenoise(boolean denoise);

  public abstract void startAudioCapture();

  public abstract void stopAudioCapture();

  public abstract void addExternalPreProcessor(@NonNull ExternalPreProcessor externalPreProcessor);

  public abstract void setFrameRateAdapterCallback(@NonNull FrameRateAdapterCallback frameRateAdapterCallback);

  /**
   * The returned flag reports whether recording started; startAudio chooses whether audio capture
   * is started too.
   */
  public abstract boolean startRecordingWithAudio(boolean startAudio, @NonNull String videoFilePath,
                                    int fileWidth, float speed, int bitrate, int orientation);

}
