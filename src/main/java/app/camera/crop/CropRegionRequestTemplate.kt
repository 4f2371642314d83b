package app.camera.crop

import android.graphics.Rect
import android.hardware.camera2.CaptureRequest
import app.camera.session.RequestTemplate
import app.camera.session.VRequest
import app.holder.Holder

/**
 * Puts the current crop region (the zoom) on every request built through this template.
 */
class CropRegionRequestTemplate(
    requestTemplate: RequestTemplate,
    private val cropRegion: Holder<Rect>,
    private val cropRegionProvider: CropRegionProvider
) : RequestTemplate(requestTemplate) {
    override fun onBuilderCreated(builder: VRequest.RequestBuilder2) {
        super.onBuilderCreated(builder)
        builder.setValue(CaptureRequest.SCALER_CROP_REGION, cropRegion.get())
    }

    override fun toString() = "CropRegionRequestTemplate"
}
