/*
 * Describes one camera mode. At construction it derives the facing, the image sizes and a VifType
 * from the given VCameraInfo, camera id and mode name, and its getters expose them. The
 * VCameraInfo is also the source for the characteristics and for getCameraId, which can differ
 * from the id string stored by the constructor.
 */
package app.vcamera.mode;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;

import com.vivo.vcamera.core.VCameraInfo;
import com.vivo.vcamera.mode.manager.VCameraManager;

import app.parameter.factory.ParameterValueFactory;
import app.parameter.value.ParameterValue;
import camera.log.CameraLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModeInfo {
    public String cameraId;
    public String modeName;
    public VCameraManager.CameraFacing facing;
    public Size[] sizes;

    public VCameraInfo vCameraInfo;
    public VCameraInfo.VifType vifType;

    public List<RepeatingKeys.Key2> repeatingKeys = new ArrayList<RepeatingKeys.Key2>();
    public HashMap<RepeatingKeys.Key2, ParameterValue> keyValues = new HashMap<RepeatingKeys.Key2, ParameterValue>();

    public ModeInfo(VCameraInfo vCameraInfo, String modeName, String cameraId) {
        CameraLog.debug("VModeInfo","VModeInfo construct E");
        this.vCameraInfo = vCameraInfo;
        // Any camera that is not front-facing is recorded as FACING_BACK.
        if (vCameraInfo.isFrontFacing()) {
            this.facing = VCameraManager.CameraFacing.FACING_FRONT;
        } else {
            this.facing = VCameraManager.CameraFacing.FACING_BACK;
        }
        this.sizes = this.vCameraInfo.getImageSizes();
        this.cameraId = cameraId;
        this.modeName = modeName;

        for (RepeatingKeys.Key2 key: repeatingKeys) {
            keyValues.put(key, ParameterValueFactory.create(key));
        }
        // Built from the constructor's cameraId and modeName arguments and the camera's
        // front-facing flag.
        vifType = VCameraInfo.Companion.createVifType(cameraId, modeName, vCameraInfo.isFrontFacing());
        CameraLog.debug("VModeInfo","VModeInfo construct X");
    }

    public CameraCharacteristics getCharacteristics() {
        return vCameraInfo.getCameraCharacteristics();
    }

    /**
     * Returns the id reported by VCameraInfo; getCameraIdString returns the id passed to the
     * constructor.
     */
    public String getCameraId() {
        return vCameraInfo.getCameraId();
    }

    public String getModeName() {
        return modeName;
    }

    public VCameraManager.CameraFacing getFacing() {
        return facing;
    }

    public String getCameraIdString() {
        return cameraId;
    }

    public VCameraInfo.VifType getVifType() {
        return vifType;
    }
}
