/*
 * Tracks the session's flash mode and its supported modes, forwarding each requested mode to the
 * capture session as an integer code.
 */
package app.camera.vivo;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.annotation.NonNull;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class VivoFlashController implements FlashController {
    public FlashMode flashMode = FlashMode.FLASH_MODE_OFF;
    /**
     * Empty until reset() runs. reset fills it with all four modes when the characteristics report
     * a flash unit, and empties it otherwise.
     */
    public FlashMode[] supportedFlashModes = new FlashMode[0];
    public final VivoCameraSession session;

    public VivoFlashController(VivoCameraSession session) {
        this.session = session;
    }

    @NonNull
    @Override
    public FlashMode getFlashMode() {
        return flashMode;
    }

    @NonNull
    @Override
    public FlashMode[] getSupportedFlashModes() {
        return supportedFlashModes;
    }

    @Override
    public void reset() {
        // A missing session, mode info or characteristics, or no flash unit, all leave no
        // supported modes.
        if (session == null
                || session.modeInfo == null
                || session.modeInfo.getCharacteristics() == null
                || !session.modeInfo.getCharacteristics().get(CameraCharacteristics.FLASH_INFO_AVAILABLE)) {
            supportedFlashModes = new FlashMode[0];
        } else {
            supportedFlashModes = new FlashMode[]{
                    FlashMode.FLASH_MODE_OFF,
                    FlashMode.FLASH_MODE_TORCH,
                    FlashMode.FLASH_MODE_ON,
                    FlashMode.FLASH_MODE_AUTO
            };
        }
    }

    @Override
    public void setFlashMode(@NonNull FlashMode flashMode) {
        // The mode is stored before the switch, so a mode the switch rejects is still returned by
        // getFlashMode.
        this.flashMode = flashMode;
        switch (this.flashMode) {
            // Each case passes the capture session its own integer code and true;
            // supportedFlashModes is not checked first.
            case FLASH_MODE_OFF:
                session.captureSession.setFlashMode(1, true);
                break;
            case FLASH_MODE_ON:
                session.captureSession.setFlashMode(0, true);
                break;
            case FLASH_MODE_AUTO:
                session.captureSession.setFlashMode(2, true);
                break;
            case FLASH_MODE_TORCH:
                session.captureSession.setFlashMode(3, true);
                break;
            default:
                Log.e("CameraVivoFlashController", "Do not support flash mode: " + flashMode);
        }
    }
}
