/*
 * Static helpers backed by native code for converting video frames and naming error codes.
 */
package com.kwai.camerasdk;

import android.graphics.Bitmap;

import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.video.VideoFrame;

import media.camera.core.loader.NativeLibraryLoader;

public class DaenerysUtils {
  public native static VideoFrame nativeConvertToFormat(VideoFrame videoFrame, int format);

  public native static String nativeGetErrorMessage(int errorCode);

  static {
    NativeLibraryLoader.loadLibraries();
  }

  /**
   * Frames of type 1 are converted first. The buffer must hold width*height*4 bytes for ARGB_8888;
   * for example, 720x1280 needs 3,686,400 bytes.
   */
  public static Bitmap toBitmap(VideoFrame videoFrame) {
    if (videoFrame.type == 1) {
      videoFrame = convertToRgba(videoFrame);
    }
    Bitmap bitmap = Bitmap.createBitmap(videoFrame.width, videoFrame.height, Bitmap.Config.ARGB_8888);
    bitmap.copyPixelsFromBuffer(videoFrame.data.byteBuffer);
    return bitmap;
  }

  public static VideoFrame convertToRgba(VideoFrame videoFrame) {
    return nativeConvertToFormat(videoFrame, 3);
  }

  /**
   * Prefers the enum name, and asks native code for a message when the enum does not know the
   * number.
   */
  public static String getErrorName(int errorCode) {
    ErrorCode code = ErrorCode.forNumber(errorCode);
    if (code != null) {
      return code.name();
    }
    return nativeGetErrorMessage(errorCode);
  }
}
