/*
 * Tracks the chosen flash mode and the modes the current camera kit mode supports, translating
 * between FlashMode values and the native API's integer codes. reset rebuilds the supported list
 * from modeCharacteristics. setFlashMode pushes a change to session.mode and records it only after
 * that call returns.
 */
package app.camera.kit.control;

import android.annotation.TargetApi;

import com.kwai.camerasdk.videoCapture.cameras.FlashController;
import com.kwai.camerasdk.videoCapture.cameras.camerakit.CameraKitSession;

@TargetApi(28)
public class KitFlashController implements FlashController {
  public final CameraKitSession session;
  public FlashMode flashMode = FlashMode.FLASH_MODE_OFF;

  /**
   * Stays empty until reset runs, so getSupportedFlashModes reports nothing before then.
   */
  public FlashMode[] supportedModes = new FlashMode[] {};

  public KitFlashController(CameraKitSession session) {
    this.session = session;
  }

  @androidx.annotation.NonNull
  @Override
  public FlashMode getFlashMode() {
    return flashMode;
  }

  @androidx.annotation.NonNull
  @Override
  public FlashMode[] getSupportedFlashModes() {
    return supportedModes;
  }

  @Override
  public void reset() {
    int[] originFlashModes =
        this.session.modeCharacteristics.getSupportedFlashMode();

    // A null or empty native list yields an empty array instead of keeping the previous list.
    if (originFlashModes != null && originFlashModes.length > 0) {
      supportedModes = new FlashMode[originFlashModes.length];

      for (int i = 0; i < originFlashModes.length; i++) {
        supportedModes[i] = toFlashMode(originFlashModes[i]);
      }
    } else {
      supportedModes = new FlashMode[] {};
    }
  }

  @Override
  public void setFlashMode(@androidx.annotation.NonNull FlashMode mode) {
    // Setting the current mode again is ignored, and so is setting any mode before a mode exists.
    // In both cases flashMode stays unchanged.
    if (flashMode == mode || session.mode == null) {
      return;
    }
    session.mode.setFlashMode(toNativeFlashMode(mode));
    flashMode = mode;
  }

  /**
   * Codes are 0 auto, 1 off, 2 on and 3 torch. toFlashMode is the inverse, and unknown codes read
   * back as off.
   */
  public final int toNativeFlashMode(FlashMode flashMode) {
    switch (flashMode) {
      case FLASH_MODE_OFF:
      default:
        return 1;
      case FLASH_MODE_AUTO:
        return 0;
      case FLASH_MODE_ON:
        return 2;
      case FLASH_MODE_TORCH:
        return 3;
    }
  }

  public final FlashMode toFlashMode(int originMode) {
    switch (originMode) {
      case 0:
        return FlashMode.FLASH_MODE_AUTO;
      case 1:
        return FlashMode.FLASH_MODE_OFF;
      case 2:
        return FlashMode.FLASH_MODE_ON;
      case 3:
        return FlashMode.FLASH_MODE_TORCH;
      default:
        return FlashMode.FLASH_MODE_OFF;
    }
  }
}
