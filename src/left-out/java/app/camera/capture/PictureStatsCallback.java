/*
 * Receives picture metadata from the camera. It stores EXIF and stats on the owner and signals
 * captureLock once the stats arrive.
 */
package app.camera.capture;

import android.media.ExifInterface;

import com.kwai.camerasdk.models.TakePictureStats;
import com.kwai.camerasdk.videoCapture.CameraController;

import java.util.concurrent.Semaphore;

public class PictureStatsCallback implements CameraController.TakePictureCallback {

  public final CaptureImageController owner;
  public final Semaphore captureLock;

  public PictureStatsCallback(CaptureImageController owner, Semaphore captureLock) {
    this.owner = owner;
    this.captureLock = captureLock;
  }

  @Override
  public void onExifAvailable(ExifInterface exif) {
    CaptureImageController.setExif(owner, exif);
  }

  @Override
  public void onStatsAvailable(TakePictureStats takePictureStats) {
    CaptureImageController.setTakePictureStats(owner, takePictureStats);
    // Released only after the stats are stored, so a thread that acquires the semaphore afterwards
    // sees them.
    this.captureLock.release();
  }
}
