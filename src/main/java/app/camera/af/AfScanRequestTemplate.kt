/*
 * Wraps another RequestTemplate and adds AF and AE metering regions to each builder it creates.
 * The regions come from the current provider and the current crop region.
 */
package app.camera.af

import android.hardware.camera2.CaptureRequest
import com.vivo.vcamera.core.VCameraInfo
import app.camera.session.RequestTemplate
import app.camera.session.VRequest
import app.holder.Holder
import app.camera.crop.CropRegionProvider

/**
 * [RequestTemplate] for AF scan request.
 */
internal class AfScanRequestTemplate(
    requestTemplate: RequestTemplate,
    cameraInfo: VCameraInfo,
    private val meteringParametersProvider: Holder<AfMeteringProvider>,
    private val cropRegion: CropRegionProvider
) : RequestTemplate(requestTemplate) {

    override fun onBuilderCreated(builder: VRequest.RequestBuilder2) {
        super.onBuilderCreated(builder)
        // Read on every builder creation rather than cached. Swapping the provider in the holder,
        // for example to ZeroMeteringProvider, changes the next request without rebuilding this
        // template.
        val provider = meteringParametersProvider.get()
        builder.setValue(
            CaptureRequest.CONTROL_AF_REGIONS, provider.getAfMeteringRegions(cropRegion.get())
        )
        builder.setValue(
            CaptureRequest.CONTROL_AE_REGIONS, provider.getAeMeteringRegions(cropRegion.get())
        )
    }

    override fun toString() = "AFScanRequestTemplate"

}
