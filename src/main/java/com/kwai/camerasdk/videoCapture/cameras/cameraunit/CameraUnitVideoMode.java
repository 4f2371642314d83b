/*
 * Holds process-wide static state for one camera unit client and its authentication status, all
 * guarded by the shared lock. isCameraReady starts authentication lazily from IDLE.
 * startAuthentication checks camera permission, marks DOING, creates the client and registers
 * success and failure listeners that carry the start time. Any null client or thrown error marks
 * FAILED. isVideoModeSupported maps a device type to a physical camera id and checks that the
 * client lists both photo and video modes for it. reset returns to IDLE and drops the client, so
 * the next readiness check starts over.
 */
package com.kwai.camerasdk.videoCapture.cameras.cameraunit;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.coloros.ocs.camera.CameraUnit;
import com.coloros.ocs.camera.CameraUnitClient;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.CaptureDeviceType;

import app.camera.kit.control2.CameraUnitSession;
import app.camera.kit.control2.ConnectionFailedListener;
import app.camera.kit.control2.ConnectionSucceedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.P)
public class CameraUnitVideoMode extends CameraUnitSession {
  public static String TAG = "CameraUnitVideoMode";
  public enum AuthenticationStatus { IDLE, DOING, FAILED, SUCCESS }; 
  public static Object lock = new Object();
  public static AuthenticationStatus authStatus = AuthenticationStatus.IDLE;
  public static CameraUnitClient cameraClient = null;

  protected CameraUnitVideoMode() {
    super(null, null, null, null, null, null);
  }

  public static String getTag() {
    return TAG;
  }

  public static Object getLock() {
    return lock;
  }

  public static CameraUnitClient getCameraClient() {
    synchronized (getLock()) {
      return cameraClient;
    }
  }

  public static boolean isAuthFailed() {
    synchronized (lock) {
      return authStatus == AuthenticationStatus.FAILED;
    }
  }

  /**
   * Takes no lock itself; the callers in this class call it while holding lock.
   */
  public static AuthenticationStatus setAuthStatus(AuthenticationStatus status) {
    authStatus = status;
    return status;
  }

  public static void reset() {
    synchronized (getLock()) {
      setAuthStatus(AuthenticationStatus.IDLE);
      cameraClient = null;
    }
  }

  /**
   * With clientOnly set, a created client is enough; otherwise authentication must also have succeeded.
   */
  public static boolean isCameraReady(Context context, boolean clientOnly) {
    synchronized (getLock()) {
      // Only IDLE starts authentication. FAILED stays FAILED until reset, so failures are not
      // retried automatically.
      if (authStatus == AuthenticationStatus.IDLE) {
        startAuthentication(context);
      }

      boolean ready = cameraClient != null;
      if (!clientOnly) {
        // With clientOnly false, the result stays false until the status is SUCCESS, a value this
        // class never sets itself.
        ready = ready && authStatus == AuthenticationStatus.SUCCESS;
      }
      return ready;
    }
  }

  public static void startAuthentication(Context context) {
    Log.i(getTag(), "startAuthenticationRequest");
    synchronized (getLock()) {
      // Returning here leaves the status IDLE, so a later isCameraReady call tries again once
      // permission is granted.
      if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        Log.e(getTag(), "Do not have camera permission.");
        return;
      }
      // Stops a second client from being created while one authentication is already pending.
      if (authStatus == AuthenticationStatus.DOING) {
        return;
      }
      authStatus = AuthenticationStatus.DOING;
      try {
        // The client is stored before any connection result arrives, so a check with clientOnly
        // true can pass from this point.
        cameraClient = CameraUnit.getCameraClient(context);
        if (cameraClient == null) {
          Log.e(getTag(), "CameraUnitClient return null");
          setAuthStatus(AuthenticationStatus.FAILED);
        } else {
          long authStartTime = SystemClock.uptimeMillis();
          cameraClient.addOnConnectionSucceedListener(new ConnectionSucceedListener(authStartTime))
              .addOnConnectionFailedListener(new ConnectionFailedListener(authStartTime));
        }
      } catch (Throwable throwable) {
        // Catching Throwable also covers errors raised by the camera unit library itself, and all
        // of them end in FAILED.
        Log.e(getTag(), "Create CameraUnitClient failed: " + throwable);
        setAuthStatus(AuthenticationStatus.FAILED);
      }
    }
  }

  public static boolean isVideoModeSupported(CaptureDeviceType deviceType, boolean useWideAngle, Context context) {
    // With the wide-angle flag, the answer depends only on the device type and skips the client
    // and the lock.
    if(useWideAngle){
      return deviceType == CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera;
    }
    synchronized (getLock()) {
      boolean videoModeSupported = false;
      if (isCameraReady(context, false)) {
        String physicalId = null;
        // Device types not listed leave physicalId null, so modes stays empty and the result is
        // false.
        switch (deviceType) {
          case kCaptureDeviceTypeBuiltInWideAngleCamera:
            physicalId = "rear_main";
            break;
          case kCaptureDeviceTypeBuiltInUltraWideCamera:
            physicalId = "rear_wide";
            break;
          case kCaptureDeviceTypeBuiltInTelephotoCamera:
            physicalId = "rear_tele";
            break;
        }

        Map<String, List<String>> cameraModeMap = cameraClient.getAllSupportCameraMode();
        // Starting with an empty list keeps the size check valid when the map is null or lacks the
        // id.
        List<String> modes = new ArrayList<>();
        if (!TextUtils.isEmpty(physicalId) && cameraModeMap != null && cameraModeMap.containsKey(physicalId)) {
          modes = cameraModeMap.get(physicalId);
        }

        // For example, a mode list of photo_mode, video_mode and night gives true, while one
        // holding only video_mode gives false.
        if (modes.size() > 0 && modes.contains("photo_mode") && modes.contains("video_mode")) {
          videoModeSupported = true;
        }
      }
      return videoModeSupported;
    }
  }
}
