/*
 * Forms the abstract base of a camera mode. It owns the command executor and the controllers,
 * opens a session through the subclass's startSession, and turns session and capture events into
 * calls on the manager callback and on caller-set listeners. configure gathers the config's
 * surfaces on the handler thread and starts the session. When the session becomes active,
 * DeviceStateCallback binds the abort controller and runs onConfigureTemplate so the subclass can
 * bind its controllers. Metadata, AF-scan and lifecycle events are posted to a handler or the
 * executor before reaching callers. The listener setters and configure run inline on the handler's
 * thread and otherwise post themselves there.
 */
package app.vcamera.mode;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import com.vivo.vcamera.core.VCameraDevice;
import com.vivo.vcamera.core.VCameraInfo;
import com.vivo.vcamera.facing.CameraFacing;
import com.vivo.vcamera.mode.manager.VCameraManager;

import app.camera.af.AfScanListener;
import app.camera.executor.CameraCommandExecutor;
import app.camera.session.CameraSession2;
import app.camera.session.CaptureResultView;
import app.camera.session.FailedCapture;
import app.camera.session.TotalCaptureResultView;
import app.camera.session.VCaptureRequest;
import app.camera.zoom.AbortCaptureController;
import app.camera.zoom.AeScanController;
import app.camera.zoom.AfScanController;
import app.camera.zoom.AwbController;
import app.camera.zoom.CameraZoomController;
import app.camera.zoom.FlashModeController;
import app.camera.zoom.PreviewController;
import app.holder.Holder;
import app.holder.ResultHolder;
import camera.log.CameraLog;

import java.util.ArrayList;
import java.util.List;

public abstract class VCameraMode implements AfScanListener {
    public ModeInfo modeInfo;
    public VCameraInfo deviceInfo;
    /**
     * Built on the constructor's handler and given by subclasses to each controller. Notices to
     * the manager callback and to the focus listener are all sent through it.
     */
    public CameraCommandExecutor executorService;
    /**
     * Set by configure before startSession and read by configureSessionParameters and by
     * VideoMode's template setup, so it is null until configure runs.
     */
    public ModeConfig2 modeConfig;

    /**
     * Must be set before the first configured capture result, or onCaptureConfigured throws;
     * results are posted to metadataHandler.
     */
    public MetadataCallback metadataCallback;
    public PostCallback postCallback;
    public FocusStateListener focusListener;
    public Handler metadataHandler;
    public Handler postHandler;
    public Handler handler;

    /**
     * All of these except previewController are left null here and are assigned by a subclass
     * constructor. In BaseJpegVifCameraMode, zoomController holds an AeScanController and
     * exposureController holds a CameraZoomController.
     */
    public PreviewController requestHolder;
    public FlashModeController flashController;
    public AfScanController touchAfController;
    public AeScanController zoomController;
    public CameraZoomController exposureController;
    public AbortCaptureController previewController;
    public AwbController sensorController;
    public RepeatingParameter repeatingParameter;

    public VCameraDevice cameraDevice;
    public VCameraManager.ModeCallback managerCallback;
    /**
     * Calls getFacing on each get, so the facing is read from the characteristics every time and
     * may be null.
     */
    public Holder<CameraFacing> facingProvider = () -> getFacing();

    /**
     * Creates only the executor and the AbortCaptureController; every other controller is left for
     * the subclass constructor, which runs afterwards.
     */
    public VCameraMode(VCameraDevice cameraDevice, ModeInfo modeInfo, VCameraManager.ModeCallback callback, Handler handler) {
        CameraLog.debug("VCameraMode", "VCameraMode Construct E：" + cameraDevice + "     " + System.identityHashCode(this));
        this.cameraDevice = cameraDevice;
        this.managerCallback = callback;
        this.modeInfo = modeInfo;
        this.deviceInfo = modeInfo.vCameraInfo;
        this.executorService = new CameraCommandExecutor(handler);
        this.handler = handler;
        previewController = new AbortCaptureController(executorService);
        CameraLog.debug("VCameraMode", "VCameraMode Construct X");
    }

    public abstract void meterAt(float x, float y, Rect sensorArraySize);

    public abstract void applyZoom(float zoomRatio, boolean needSubmit);

    public abstract void autoFocus(float x, float y, Rect sensorArraySize);

    public abstract void releaseAf();

    public abstract void cancelAutoFocus();

    public abstract void setFlashMode(int flashMode, boolean needSubmit);

    public abstract void setExposureValue(int value);

    /**
     * Called from DeviceStateCallback.onSessionActive after previewController has been bound;
     * subclasses bind their controllers to the session here.
     */
    public abstract void onConfigureTemplate(CameraSession2 session);

    /**
     * Called by configure with the combined surface list, the capture size and a
     * DeviceStateCallback that wraps managerCallback.
     */
    public abstract void startSession(ArrayList<Surface> remainSurfaces, Size imageSize, CameraSession2.SessionStateListener deviceStateCallback);

    /**
     * Posted by configure when it is called off the handler thread, and repeats configure's inline
     * steps on that thread.
     */
    private void applyConfig(ModeConfig2 modeConfig) {
        this.modeConfig = modeConfig;
        ArrayList<Surface> initialSurfaces = new ArrayList<>();
        if (modeConfig.getOutputSurfaces() != null) {
            initialSurfaces.addAll(modeConfig.getOutputSurfaces());
        }
        if (modeConfig.getPreviewSurfaces() != null) {
            initialSurfaces.addAll(modeConfig.getPreviewSurfaces());
        }
        if (modeConfig.getExtraSurfaces() != null) {
            initialSurfaces.addAll(modeConfig.getExtraSurfaces());
        }
        startSession(initialSurfaces, modeConfig.getCaptureSize(), new DeviceStateCallback(managerCallback));
    }

    public void configure(ModeConfig2 modeConfig) {
        CameraLog.debug("VCameraMode", " configure: " + System.identityHashCode(this));
        // On the handler's thread the session starts before configure returns; elsewhere the work
        // is posted, so configure returns before the session is started.
        if (handler.getLooper().isCurrentThread()) {
            this.modeConfig = modeConfig;
            // Surfaces are collected in the order output, preview, extra, and a null list is
            // skipped. With one output surface, one preview surface and no extras, the list holds
            // 2 surfaces; it can be empty but is never null.
            ArrayList<Surface> initialSurfaces = new ArrayList<>();
            if (modeConfig.getOutputSurfaces() != null) {
                initialSurfaces.addAll(modeConfig.getOutputSurfaces());
            }
            if (modeConfig.getPreviewSurfaces() != null) {
                initialSurfaces.addAll(modeConfig.getPreviewSurfaces());
            }
            if (modeConfig.getExtraSurfaces() != null) {
                initialSurfaces.addAll(modeConfig.getExtraSurfaces());
            }
            startSession(initialSurfaces, modeConfig.getCaptureSize(), new DeviceStateCallback(managerCallback));
        } else {
            handler.post(() -> applyConfig(modeConfig));
        }
    }

    /**
     * A per-request capture listener that VideoMode attaches to its preview template. Only
     * onCaptureConfigured acts; the other events are ignored.
     */
    public class SessionStateCallback implements CameraSession2.CaptureListener {

        @Override
        public void onSessionError(CameraSession2 session, int error) {

        }

        @Override
        public void onSequenceCompleted(CameraSession2 session, int sequenceId, long lastFrameNumber) {

        }

        @Override
        public void onCaptureStarted2(CameraSession2 session, VCaptureRequest request, long timestamp, long frameNumber) {

        }

        @Override
        public void onBufferReceived(CameraSession2 session, VCaptureRequest request, Surface target, long frameNumber) {

        }

        @Override
        public void onCaptureCompleted2(CameraSession2 session, VCaptureRequest request, FailedCapture cr) {

        }

        @Override
        public void onCaptureConfigured(CameraSession2 session, VCaptureRequest request, TotalCaptureResultView result) {
            // A metadata callback set from off the handler thread only takes effect once its
            // posted task runs, so a result that arrives before then still lands here.
            if (metadataCallback == null) {
                throw new RuntimeException("ACME_ERROR:setMetadataCallback should be called before startPreview");
            }
            // The latest result is stored in the ResultHolder singleton before dispatch is posted
            // to metadataHandler.
            ResultHolder.getInstance().set(result);
            metadataHandler.post(() -> dispatchResult(result));
        }

        @Override
        public void onCaptureFailed2(CameraSession2 session, VCaptureRequest request, CaptureResultView result) {

        }

        private void dispatchResult(TotalCaptureResultView result) {
            metadataCallback.onResult(result.getTotalResult());
        }

    }

    /**
     * Maps session lifecycle events to the manager callback: configured gives onReady, active
     * gives onModeConfigured after template setup, queue empty gives onModeStarted, and ready
     * gives onModeStopped. Each notice runs on executorService.
     */
    private class DeviceStateCallback implements CameraSession2.SessionStateListener {

        public VCameraManager.ModeCallback callback;

        public DeviceStateCallback(VCameraManager.ModeCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSessionConfigured(CameraSession2 session) {
            executorService.execute(this::notifyReady);
        }

        @Override
        public void onSessionActive(CameraSession2 session) {
            CameraLog.debug("VCameraMode", "onConfigured in mode: " + modeInfo.getCameraIdString());
            // The abort controller is bound first so that closeMode's abortCapture targets this
            // session. The configured notice is queued only after the subclass has bound its
            // controllers.
            previewController.bindCaptureSession(session);
            onConfigureTemplate(session);
            executorService.execute(this::notifyConfigured);
        }

        @Override
        public void onSessionClosed(CameraSession2 session) {

        }

        @Override
        public void onSessionConfigureFailed(CameraSession2 session) {

        }

        @Override
        public void onSessionReady(CameraSession2 session) {
            executorService.execute(this::notifyStopped);
        }

        @Override
        public void onSurfacePrepared(CameraSession2 session, Surface surface) {

        }

        @Override
        public void onCaptureQueueEmpty(CameraSession2 session) {
            executorService.execute(this::notifyStarted);
        }

        /**
         * Calls the outer managerCallback; the other notices use the callback field, which
         * configure fills with that same object.
         */
        private void notifyReady() {
            managerCallback.onReady();
        }

        private void notifyConfigured() {
            callback.onModeConfigured(VCameraMode.this);
        }

        private void notifyStarted() {
            callback.onModeStarted();
        }

        private void notifyStopped() {
            callback.onModeStopped();
        }

    }

    private void closeCameraDevice() {
        CameraLog.debug("VCameraMode", "close real cameraDevice");
        cameraDevice.close();
    }

    private CameraFacing getFacing() {
        // Returns BACK or FRONT according to LENS_FACING, and null for any other value, such as an
        // external lens.
        if (CameraCharacteristics.LENS_FACING_BACK == deviceInfo.getCameraCharacteristics().get(CameraCharacteristics.LENS_FACING)) {
            return CameraFacing.BACK;
        }
        if (deviceInfo.getCameraCharacteristics().get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) {
            return CameraFacing.FRONT;
        }
        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    /**
     * Builds a PREVIEW request holding the session parameters that were copied from modeConfig
     * under its lock. It needs modeConfig, so it only works after configure has stored it.
     */
    public VCaptureRequest configureSessionParameters() {
        CameraLog.debug("VCameraMode", "configSessionParameters:" + cameraDevice + "    " + System.identityHashCode(this));
        this.modeConfig.copyExtras();
        List<ModeConfig2.SessionParameter> sessionParameters = modeConfig.copySessionParameters();
        VCaptureRequest.CaptureRequestBuilder builder = cameraDevice.createRequest(VCameraDevice.Template.PREVIEW);
        setGoogleKeySessionParameters(builder, sessionParameters);
        CameraLog.debug("VCameraMode", "configSessionParameters:" + (null == builder));
        return builder.build();
    }

    public void closeModeKeepDevice() {
        // Passes false, so closeMode leaves the device open.
        this.closeMode(false);
    }

    private void applyMetadataCallback(MetadataCallback metadataCallback, Handler metadataHandler) {
        this.metadataCallback = metadataCallback;
        this.metadataHandler = metadataHandler;
    }

    private void applyPostCallback(PostCallback callback, Handler handler) {
        this.postCallback = callback;
        this.postHandler = handler;
    }

    private void applyFocusListener(FocusStateListener focusListener) {
        this.focusListener = focusListener;
    }

    private void touchAfStart() {
        focusListener.onTouchAfStart();
    }

    private void touchAfCancel() {
        focusListener.onTouchAfCancel();
    }

    private void touchAfCompleted() {
        focusListener.onTouchAfCompleted();
    }

    private void touchAfScanning() {
        focusListener.onTouchAfScanning();
    }

    /**
     * Sets an instance of {@link VCameraMode.MetadataCallback}.
     * It can be used to set callback for metadata of each frame.
     *
     * @param callback MetadataCallback
     */
    public void setMetadataCallback(MetadataCallback callback, Handler handler) {
        // Off the handler thread the assignment is posted, so a result that arrives before that
        // task runs still finds metadataCallback null.
        if (this.handler.getLooper().isCurrentThread()) {
            CameraLog.debug("VCameraMode", "setMetadataCallback in handler thread");
            metadataCallback = callback;
            metadataHandler = handler;
        } else {
            CameraLog.debug("VCameraMode", "setMetadataCallback in task thread");
            this.handler.post(() -> applyMetadataCallback(callback, handler));
        }
    }

    /**
     * Sets an instance of {@link VCameraMode.PostCallback}.
     *
     * @param callback PostCallback
     */
    public void setPostCallback(PostCallback callback, Handler handler) {
        if (this.handler.getLooper().isCurrentThread()) {
            CameraLog.debug("VCameraMode", "setPostCallback in handler thread");
            postCallback = callback;
            postHandler = handler;
        } else {
            CameraLog.debug("VCameraMode", "setPostCallback in task thread");
            this.handler.post(() -> applyPostCallback(callback, handler));
        }
    }


    /**
     * Must be set before any AF scan event arrives, because the touchAf methods call focusListener
     * without checking it for null.
     */
    public void setFocusStateListener(FocusStateListener focusListener) {
        if (this.handler.getLooper().isCurrentThread()) {
            CameraLog.debug("VCameraMode", "setFocusStateListener in handler thread");
            this.focusListener = focusListener;
        } else {
            CameraLog.debug("VCameraMode", "setFocusStateListener in task thread");
            this.handler.post(() -> applyFocusListener(focusListener));
        }
    }

    public void closeMode(boolean needCloseDevice) {
        CameraLog.debug("VCameraMode", "close mode needCloseDevice: " + needCloseDevice);
        // releaseAf and abortCapture run on the calling thread; closing the device is the only
        // step queued on executorService.
        releaseAf();
        previewController.abortCapture();
        if (needCloseDevice) {
            executorService.execute(this::closeCameraDevice);
        }
    }

    public ModeConfig2 createConfig() {
        return new ModeConfig2();
    }

    /**
     * Copies each key and value onto the builder in list order. When a key appears twice, the
     * later entry's value is the last one set.
     */
    public final void setGoogleKeySessionParameters(VCaptureRequest.CaptureRequestBuilder builder, List<ModeConfig2.SessionParameter> parameters) {
        for (ModeConfig2.SessionParameter parameter : parameters) {
            CameraLog.debug("VCameraMode", " setGoogleKeySessionParameters key: " + parameter.getKey().getName() + " value: " + parameter.getValue());
            builder.setParameter(parameter.getKey(), parameter.getValue());
        }
    }

    public RepeatingParameter getRepeatingParameter() {
        return repeatingParameter;
    }

    @Override
    public void onAfScanStarted() {
        CameraLog.debug("VCameraMode", "onTouchAFScanStart E");
        executorService.execute(this::touchAfStart);
    }

    @Override
    public void onAfScanCancelled() {
        CameraLog.debug("VCameraMode", "onTouchAFScanCancel E");
        executorService.execute(this::touchAfCancel);
    }

    /**
     * success and finalResult are not passed on; the listener gets onTouchAfCompleted either way.
     */
    @Override
    public void onAfScanDone(boolean success, CaptureResultView finalResult) {
        CameraLog.debug("VCameraMode", "onTouchAFScanCompleted E");
        executorService.execute(this::touchAfCompleted);
    }

    /**
     * A failed scan reaches the focus listener as onTouchAfScanning, not as a completion.
     */
    @Override
    public void onAfScanFailed(CaptureResultView partialResult) {
        CameraLog.debug("VCameraMode", "onTouchAFScanning E");
        executorService.execute(this::touchAfScanning);
    }

    /**
     * Interface for Mode to receive metadata of each frame.
     */
    public interface MetadataCallback {

        /**
         * Called when each frame finishes.
         *
         * @param metadata The metadata of the frame.
         */
        void onResult(CaptureResult metadata);
    }

    /**
     * Declares no methods; setPostCallback only stores the callback together with postHandler.
     */
    public interface PostCallback {

    }

    /**
     * Interface for Mode to receive touch auto-focus state changes.
     */
    public interface FocusStateListener {

        void onTouchAfStart();

        void onTouchAfCancel();

        void onTouchAfCompleted();

        void onTouchAfScanning();
    }

}
