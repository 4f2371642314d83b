/*
 * Holds the state shared by mode variants: the mode info, an executor, pending request and result
 * lists, a parameter map keyed by RepeatingKeys.Key2, and a FlashEnabledController built from the
 * camera info and the flash-mode holder passed in.
 */
package app.vcamera.mode;

import com.vivo.vcamera.flash.FlashMode;

import app.camera.zoom.FlashEnabledController;
import app.holder.Holder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public abstract class ModeBase {

    public ModeInfo modeInfo;
    public Executor executor;

    public List<Object> pendingRequests = new ArrayList<>();
    public List<Object> pendingResults = new ArrayList<>();

    /**
     * Key2 does not override equals or hashCode, so an entry is found only with the same key
     * instance.
     */
    public Map<RepeatingKeys.Key2<?>, Object> parameterValues = new HashMap<>();

    public FlashEnabledController flashHandler;

    public ModeBase(ModeInfo modeInfo, Holder<FlashMode> flashModeHolder, Executor executor) {
        this.modeInfo = modeInfo;
        this.executor = executor;
        flashHandler = new FlashEnabledController(modeInfo.vCameraInfo, flashModeHolder);
    }
}
