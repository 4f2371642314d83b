/*
 * Queues repeating-request updates on an executor. setGoogleParameter writes a CaptureRequest key
 * into one template, and submitRepeatingCommand builds a PREVIEW request from another template and
 * sets it repeating on the stored session. setSessionParams must have run before any queued task
 * executes, because both tasks use the stored templates and session.
 */
package app.vcamera.mode;

import android.hardware.camera2.CaptureRequest;

import com.vivo.vcamera.core.VCameraDevice;

import app.camera.session.CameraSession2;
import app.camera.session.RequestTemplate;
import app.camera.session.VRequest;
import camera.log.CameraLog;

import java.util.concurrent.Executor;

public class RepeatingParameter {

    public Executor executor;
    public ModeInfo modeInfo;
    public CameraSession2 sessionParams;
    public RequestTemplate repeatingRequest;
    public RequestTemplate repeatingBuilder;

    public RepeatingParameter(ModeInfo modeInfo, Executor executor) {
        this.modeInfo = modeInfo;
        this.executor = executor;
    }

    private void applyGoogleParameter(CaptureRequest.Key key, Object value) {
        CameraLog.debug("VRepeatingParameter", "executor set google RepeatingParameter: " + key.getName());
        repeatingBuilder.setParameter(key, value);
    }

    /**
     * The names cross here. The first template goes into repeatingBuilder, where parameters are
     * written, and the second goes into repeatingRequest, which is built and submitted.
     */
    public void setSessionParams(CameraSession2 session,RequestTemplate repeatingRequest,RequestTemplate previewRequest) {
        this.sessionParams = session;
        this.repeatingBuilder = repeatingRequest;
        this.repeatingRequest = previewRequest;
    }

    /**
     * Builds a PREVIEW request from the preview template and sets it as the repeating request on
     * the stored session.
     */
    private void submitRepeating() {
        CameraLog.debug("VRepeatingParameter", "executor submit repeating command");
        VRequest.RequestBuilder2 builder = repeatingRequest.createBuilder(VCameraDevice.Template.PREVIEW);
        sessionParams.setRepeating(builder.build());
    }

    public <T> void setGoogleParameter(CaptureRequest.Key<T> key, T value) {
        // The value is written on the executor, not on the calling thread, and this call never
        // submits a request itself; submitRepeatingCommand does that.
        executor.execute(() -> {
            applyGoogleParameter(key, value);
        });
    }

    public void submitRepeatingCommand() {
        CameraLog.debug("VRepeatingParameter", "submit repeating command");
        executor.execute(() -> {
            submitRepeating();
        });
    }


}
