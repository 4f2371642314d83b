/*
 * Extends a base request template for still capture: applyAll first lets the base template fill
 * the builder, then writes capture-intent, control-mode, continuous-picture autofocus,
 * image-processing mode and JPEG quality keys on top.
 */
package app.camera.capture.template

import android.hardware.camera2.CaptureRequest
import app.camera.session.RequestTemplate
import app.camera.session.VRequest

class CaptureRequestTemplate(
    requestTemplate: RequestTemplate
) : RequestTemplate(requestTemplate) {
    public override fun applyAll(builder: VRequest.RequestBuilder2) {
        // The base values go in first, so every key written below is written after whatever the
        // base template set.
        super.applyAll(builder)
        builder.setValue(
            CaptureRequest.CONTROL_CAPTURE_INTENT,
            CaptureRequest.CONTROL_CAPTURE_INTENT_VIDEO_SNAPSHOT
        )
        builder.setValue(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_USE_SCENE_MODE)
        builder.setValue(
            CaptureRequest.CONTROL_AF_MODE,
            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
        )
        builder.setValue(
            CaptureRequest.CONTROL_CAPTURE_INTENT,
            CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE
        )
        builder.setValue(
            CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE,
            CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE
        )
        builder.setValue(
            CaptureRequest.EDGE_MODE,
            CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE
        )
        builder.setValue(
            CaptureRequest.NOISE_REDUCTION_MODE,
            CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE
        )
        // JPEG_QUALITY is a Byte key in camera2 with a range of 1 to 100, so the Int literal is
        // converted with toByte(); 95 fits in a signed byte unchanged.
        builder.setValue(CaptureRequest.JPEG_QUALITY, 95.toByte())
    }
}
