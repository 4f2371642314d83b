/*
 * Flash control that converts between FlashMode values and the device's mode strings. reset fills
 * the supported list from the device's preview range for FLASH_MODE. setFlashMode always stores
 * the requested mode but sends it to the device, followed by reopenCamera, only when the session
 * is ready.
 */
package app.camera.kit.control2;

import android.annotation.TargetApi;
import android.os.Build;

import com.coloros.ocs.camera.CameraParameter;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;

import java.util.List;

@TargetApi(Build.VERSION_CODES.P)
public class FlashControllerImpl implements FlashController{
    public CameraUnitSession session;
    public FlashMode flashMode = FlashMode.FLASH_MODE_OFF;
    public FlashMode[] supportedFlashModes = new FlashMode[0];

    public FlashControllerImpl(CameraUnitSession session) {
        this.session = session;
    }

    /**
     * Any string other than the four known ones becomes FLASH_MODE_OFF, so the supported list can
     * contain OFF more than once.
     */
    public final FlashMode parseFlashMode(String mode) {
        FlashMode flashMode = FlashMode.FLASH_MODE_OFF;
        if (mode.equals("off")) {
            flashMode = FlashMode.FLASH_MODE_OFF;
        } else if (mode.equals("on")) {
            flashMode = FlashMode.FLASH_MODE_ON;
        } else if (mode.equals("auto")) {
            flashMode = FlashMode.FLASH_MODE_AUTO;
        } else if (mode.equals("torch")) {
            flashMode = FlashMode.FLASH_MODE_TORCH;
        }
        return flashMode;
    }

    @Override
    public void setFlashMode(@androidx.annotation.NonNull FlashMode mode) {
        // Equality with the stored mode returns early, so a mode stored while not ready is not
        // sent again by a repeat call with the same value.
        if (flashMode == mode) {
            return;
        }
        flashMode = mode;
        String modeString = flashModeToString(flashMode);
        if (isReady()) {
            session.mCameraDevice.setParameter(CameraParameter.FLASH_MODE, modeString);
            session.reopenCamera();
        }
    }

    @Override
    @androidx.annotation.NonNull
    public FlashMode getFlashMode() {
        return flashMode;
    }

    @Override
    @androidx.annotation.NonNull
    public FlashMode[] getSupportedFlashModes() {
        return supportedFlashModes;
    }

    @Override
    public void reset() {
        int i;
        // A missing session, missing device info, or a null or empty range all leave an empty
        // array rather than null.
        if ((session != null) && (session.cameraDeviceInfo != null)) {
            List flashModes = session.cameraDeviceInfo.getPreviewParameterRange(CameraParameter.FLASH_MODE);
            if ((flashModes != null) && (flashModes.size() > 0)) {
                supportedFlashModes = new FlashMode[flashModes.size()];
                for (i = 0; i < flashModes.size(); i++) {
                    supportedFlashModes[i] = parseFlashMode((String) flashModes.get(i));
                }
            } else {
                supportedFlashModes = new FlashMode[0];
            }
        } else {
            supportedFlashModes = new FlashMode[0];
        }
    }

    public final String flashModeToString(FlashMode flashMode) {
        String flashModeString = "off";
        // There is no default branch, so any mode outside the four listed keeps the initial "off".
        switch (flashMode) {
            case FLASH_MODE_OFF:
                flashModeString = "off";
                break;
            case FLASH_MODE_ON:
                flashModeString = "on";
                break;
            case FLASH_MODE_AUTO:
                flashModeString = "auto";
                break;
            case FLASH_MODE_TORCH:
                flashModeString = "torch";
        }
        return flashModeString;
    }

    /**
     * Unlike the AF/AE check, readiness here does not require cameraDeviceInfo.
     */
    public final boolean isReady() {
        return (session != null) && (session.isActive()) && (session.mCameraDevice != null);
    }
}
