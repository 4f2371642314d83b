/*
 * Tears down a Daenerys instance: it releases the EGL base if one exists, then quits the looper of
 * its main handler.
 */
package app.camera.capture;

import com.kwai.camerasdk.Daenerys;
import com.kwai.camerasdk.log.Log;

public class CameraReleaseTask implements Runnable {
  public final Daenerys camera;

  public CameraReleaseTask(Daenerys camera) {
    this.camera = camera;
  }

  @Override
  public void run() {
    try {
      if (Daenerys.getEglBase(camera) != null) {
        Daenerys.getEglBase(camera).release();
      }
    } catch (RuntimeException e) {
      Log.e("Daenerys", "release exception " + e.toString());
    }
    // Reached even when the EGL release threw, since the catch above only logs.
    Daenerys.getMainHandler(camera).getLooper().quit();
  }
}
