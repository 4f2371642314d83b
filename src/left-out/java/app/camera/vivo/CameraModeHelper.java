/*
 * Keeps a process-wide registry of camera modes, keyed by facing, camera id string and mode name,
 * with a flag for whether each mode has been configured. createMode admits or refuses a new mode
 * against the ones already held. setModeActive flips a mode's flag once it is configured, and
 * removeMode drops the mode. Every method is static and synchronized on the class, so the checks
 * and the insert in createMode run as one step against the shared map.
 */
package app.camera.vivo;

import android.annotation.TargetApi;

import com.kwai.camerasdk.log.Log;
import com.vivo.vcamera.mode.manager.VCameraManager;

import app.vcamera.mode.ModeInfo;

import java.util.HashMap;
import java.util.Objects;

@TargetApi(28)
public class CameraModeHelper {

    /**
     * Map key wrapping a ModeInfo. Equality and hash use only facing, modeName and cameraType, so
     * two ModeInfo objects with the same three values share one entry; modeInfo itself is kept
     * just for logging.
     */
    private static class ModeKey {
        public VCameraManager.CameraFacing facing;
        public String modeName;
        public String cameraType;
        public ModeInfo modeInfo;

        public ModeKey(ModeInfo modeInfo) {
            this.modeInfo = modeInfo;
            facing = modeInfo.getFacing();
            modeName = modeInfo.getCameraIdString();
            cameraType = modeInfo.getModeName();
        }

        @Override
        public boolean equals(Object obj) {
            ModeKey modeKey = (ModeKey) obj;
            return facing == modeKey.facing
                    && modeName.equals(modeKey.modeName)
                    && cameraType.equals(modeKey.cameraType);
        }

        @Override
        public int hashCode() {
            return Objects.hash(facing, modeName, cameraType);
        }

        @Override
        public String toString() {
            return "CameraParam [ facing : " + facing
                    + ", modeName : " + modeName
                    + ", cameraType : " + cameraType
                    + ", modeInfo : " + modeInfo + " ]";
        }
    }

    /**
     * The value is false from createMode until setModeActive stores true for the same key.
     */
    public static final HashMap<ModeKey, Boolean> modes = new HashMap<>();

    public static synchronized boolean hasFrontMode() {
        boolean has = false;
        for (ModeKey modeKey : modes.keySet()) {
            if (isFrontFacing(modeKey.facing)) {
                has = true;
                break;
            }
        }
        return has;
    }

    public static synchronized boolean hasBackMode() {
        boolean has = false;
        for (ModeKey modeKey : modes.keySet()) {
            if (isBackFacing(modeKey.facing)) {
                has = true;
                break;
            }
        }
        return has;
    }

    public static synchronized boolean isFrontFacing(VCameraManager.CameraFacing facing) {
        return facing == VCameraManager.CameraFacing.FACING_FRONT;
    }

    public static synchronized boolean isBackFacing(VCameraManager.CameraFacing facing) {
        return facing == VCameraManager.CameraFacing.FACING_BACK;
    }

    /**
     * Returns the flag of the first back-facing key met in the map's iteration order, or false
     * when no back-facing key exists.
     */
    public static synchronized boolean isBackModeActive() {
        boolean isActive = false;
        for (ModeKey modeKey : modes.keySet()) {
            if (isBackFacing(modeKey.facing)) {
                isActive = modes.get(modeKey);
                break;
            }
        }
        return isActive;
    }

    // A back-facing mode is refused while a front-facing one exists, and a front-facing mode
    // is refused while a back-facing one exists that has not become active yet.
    public static synchronized boolean createMode(ModeInfo modeInfo) {
        if (modeInfo == null) {
            return false;
        }
        ModeKey modeKey = new ModeKey(modeInfo);
        // Duplicate keys are refused as well, so a second createMode for the same facing, id and
        // mode name returns false until removeMode runs.
        if (modes.containsKey(modeKey)
                || (hasFrontMode() && isBackFacing(modeInfo.getFacing()))
                || (isFrontFacing(modeInfo.getFacing())
                && hasBackMode()
                && !isBackModeActive())) {
            Log.i("CameraModeHelper", "Camera is using: " + modeKey);
            return false;
        }
        modes.put(modeKey, false);
        Log.i("CameraModeHelper", "Create mode: " + modeKey);
        return true;
    }

    public static synchronized void removeMode(ModeInfo modeInfo) {
        if (modeInfo == null) {
            return;
        }
        ModeKey modeKey = new ModeKey(modeInfo);
        // Removing a key that is absent leaves the map unchanged.
        modes.remove(modeKey);
        Log.i("CameraModeHelper", "Remove modeInfo: " + modeKey);
    }

    public static synchronized void setModeActive(ModeInfo modeInfo) {
        if (modeInfo == null) {
            return;
        }
        ModeKey modeKey = new ModeKey(modeInfo);
        // put overwrites the false stored by createMode, or inserts the key with true if it was
        // never created.
        modes.put(modeKey, true);
    }
}
