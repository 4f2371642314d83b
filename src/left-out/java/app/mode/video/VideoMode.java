/*
 * Provides a video mode that, once the session is active, assembles a layered request template and
 * binds every controller and a RecordSessionController to the session. VCameraMode's
 * DeviceStateCallback calls onConfigureTemplate when the session becomes active. It takes the
 * state holders from the flash, AF, AE and zoom controllers, wraps them into a template chain, and
 * hands the resulting preview template to each controller and to repeatingParameter. Exposure and
 * AF release calls go straight to the matching controllers.
 */
package app.mode.video;

import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import com.vivo.vcamera.core.VCameraDevice;
import com.vivo.vcamera.flash.FlashMode;
import com.vivo.vcamera.mode.manager.VCameraManager;

import app.camera.ae.AeScanRequestTemplate;
import app.camera.af.AfScanRequestTemplate;
import app.camera.capture.session.RecordSessionController;
import app.camera.capture.template.CaptureRequestTemplate;
import app.camera.capture.template.DefaultRequestTemplate;
import app.camera.capture.template.PreviewRequestTemplate;
import app.camera.crop.CropRegionProvider;
import app.camera.crop.CropRegionRequestTemplate;
import app.camera.flash.FlashModeRequestTemplate;
import app.camera.session.CameraSession2;
import app.camera.session.RequestTemplate;
import app.holder.Holder;
import app.holder.MutableHolder;
import app.mode.base.BaseJpegVifCameraMode;
import app.vcamera.mode.ModeInfo;
import camera.log.CameraLog;

public class VideoMode extends BaseJpegVifCameraMode {
    public RecordSessionController videoMode;

    public VideoMode(VCameraDevice cameraDevice, ModeInfo modeInfo, VCameraManager.ModeCallback callback, Handler handler) {
        super(cameraDevice, modeInfo, callback, handler);
        Log.d("VideoMode", "VideoModeBaseJpegVifCameraMode:" + cameraDevice);
        // Created after the base constructor because it needs the shared executorService.
        videoMode = new RecordSessionController(executorService);
    }

    @Override
    public void setExposureValue(int exposureValue) {
        zoomController.setExposureValue(exposureValue);
    }

    @Override
    public void releaseAf() {
        touchAfController.releaseAf();
    }

    @Override
    public void onConfigureTemplate(CameraSession2 session) {
        CameraLog.debug("VideoMode", "onConfigureTemplate E");
        // The templates below receive the controllers' holders themselves, not values read from
        // them now.
        Holder<FlashMode> flashMode = flashController.getModeProvider();
        MutableHolder afScanState = touchAfController.getState();
        MutableHolder aeScanState = zoomController.getState();
        MutableHolder<Integer> exposureHolder = zoomController.getExposureValue();
        CropRegionProvider cropRegionProvider = exposureController.getZoomSetting();
        Holder<Rect> cropRegion = exposureController.getZoomState();

        // Each transform receives the template built so far and returns a new template with it as
        // parent. They are registered in this order: flash, crop region, AF scan, AE scan, then
        // preview.
        RequestTemplate.TemplateBuilder builder = new RequestTemplate.TemplateBuilder(cameraDevice, null);
        builder.transform(template -> {
            return createFlashModeRequest(flashMode, template);
        });
        builder.transform(template -> {
            return new CropRegionRequestTemplate(template, cropRegion, cropRegionProvider);
        });
        builder.transform(template -> {
            return createAfScanRequest(afScanState, cropRegionProvider, template);
        });
        builder.transform(template -> {
            return createExposureRequest(aeScanState, cropRegionProvider, exposureHolder, template);
        });
        builder.transform(PreviewRequestTemplate::new);
        RequestTemplate defaultRequest = builder.build();

        // Only modeConfig.getOutputSurfaces is added as repeating targets here. The
        // SessionStateCallback added next is what forwards per-frame metadata to metadataCallback.
        RequestTemplate previewRequest = new DefaultRequestTemplate(defaultRequest);
        previewRequest.addRepeatingSurfaces(modeConfig.getOutputSurfaces());
        previewRequest.addSessionCallback(new SessionStateCallback());

        new CaptureRequestTemplate(defaultRequest);

        // Every controller is bound to the same session and the same preview template, so each
        // works on the one template chain.
        requestHolder.bindCaptureSession(session, previewRequest);
        flashController.bindCaptureSession(session,previewRequest);

        // Uses the first preview surface as RecordSessionController's preview target. When the
        // list is null or empty, null is passed instead.
        Surface previewSurface = null;
        if (modeConfig.getPreviewSurfaces() != null && modeConfig.getPreviewSurfaces().size() > 0) {
            previewSurface = modeConfig.getPreviewSurfaces().get(0);
        }
        videoMode.configure(session, previewRequest, previewSurface);
        touchAfController.bindCaptureSession(session, previewRequest);
        zoomController.bindCaptureSession(session,previewRequest);
        exposureController.bindCaptureSession(session,previewRequest);
        sensorController.bindCaptureSession(session, previewRequest);
        // defaultRequest becomes the template RepeatingParameter writes parameters into, and
        // previewRequest the one it builds repeating requests from.
        repeatingParameter.setSessionParams(session,defaultRequest,previewRequest);
        CameraLog.debug("VideoMode", "onConfigureTemplate X");
    }

    /**
     * facingProvider calls getFacing on each read, so the flash template can get the lens facing
     * from the camera characteristics.
     */
    private RequestTemplate createFlashModeRequest(Holder<FlashMode> mode, RequestTemplate parent) {
        return new FlashModeRequestTemplate(parent, mode, facingProvider, false);
    }

    private RequestTemplate createAfScanRequest(MutableHolder state, CropRegionProvider zoomSetting, RequestTemplate parent) {
        return new AfScanRequestTemplate(parent, deviceInfo, state, zoomSetting);
    }

    private RequestTemplate createExposureRequest(MutableHolder state, CropRegionProvider zoomSetting, MutableHolder<Integer> compensation, RequestTemplate parent) {
        return new AeScanRequestTemplate(parent, deviceInfo, state, zoomSetting, compensation);
    }


}
