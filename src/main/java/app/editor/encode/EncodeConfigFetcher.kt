/*
 * Answers encode-config requests from local singletons and wraps the result in a one-item
 * Observable. The hardware-test variant emits an empty default response. encodeConfig assembles
 * the encode size and hardware-encode flag from KSCameraKit and decode options from
 * HardwareConfigManager. It also adds camera settings parsed from KSCameraKit's JSON.
 */
package app.editor.encode

import android.util.Log
import app.prettify.config.EncodeConfigFetcher as EncodeConfigFetcherInterface
import com.google.gson.GsonBuilder
import com.kuaishou.gifshow.network.degrade.RequestTiming
import com.kwai.video.clipkit.hardware.HardwareConfigManager
import com.kwai.video.kscamerakit.KSCameraKit
import com.velbeno.gifshow.media.model.CameraConfig
import com.velbeno.gifshow.media.model.ImageConfig
import com.velbeno.gifshow.media.model.PreviewConfig
import com.velbeno.gifshow.model.response.EncodeConfigResponse
import io.reactivex.Observable

/**
 * App 侧编码配置拉取器
 *
 * 从 KSCameraKit 与 ClipKit HardwareConfigManager 获取编码参数
 */
class EncodeConfigFetcher : EncodeConfigFetcherInterface {

    override fun encodeConfigWithHardwareTestResult(
        iVal1: Int, iVal2: Int, iVal3: Int, lVal1: Long, lVal2: Long,
        iVal4: Int, iVal5: Int, lVal3: Long, lVal4: Long, bVal1: Boolean, bVal2: Boolean,
        iVal6: Int, lVal5: Long, lVal6: Long, boardPlatform: String, systemVer: String, timing: RequestTiming
    ): Observable<EncodeConfigResponse> {
        // Emits a newly built default response regardless of the arguments.
        return Observable.just(EncodeConfigResponse())
    }

    override fun encodeConfig(
        iVal1: Int, iVal2: Int, iVal3: Int, lVal1: Long, lVal2: Long,
        iVal4: Int, iVal5: Int, lVal3: Long, lVal4: Long, lVal5: Long,
        boardPlatform: String, sysVer: String, timing: RequestTiming
    ): Observable<EncodeConfigResponse> {
        Log.i("EncodeParamFetcher", "fetch encode config")
        val resp = EncodeConfigResponse()
        resp.mImageConfig = ImageConfig()
        resp.mPreviewConfig = PreviewConfig()

        // 从 KSCameraKit 获取编码配置
        KSCameraKit.getInstance().ksCameraKitConfig?.let {
            // When the camera kit has no config, the encode fields keep their defaults.
            resp.mEncodeConfig.setWidth(it.previewWidth)
            resp.mEncodeConfig.setHeight(it.previewHeight)
            resp.mEncodeConfig.setUseHardwareEncode(it.isUseHWEncode)
        }

        // 从 ClipKit 获取硬件解码配置
        HardwareConfigManager.getInstance().androidDecodeConfig?.let {
            resp.mDecodeConfig.mCvdCacheOn = it.cvdCacheOn
            resp.mDecodeConfig.mCvdType = it.cvdType
            resp.mDecodeConfig.mHevcDecoderName = it.hevcDecoderName
            resp.mDecodeConfig.mTvdType = it.tvdType
        }

        // 解析 KSCameraKit 提供的相机参数
        val gifCameraConfig = KSCameraKit.getInstance().cameraReponseParamsGif
        // A parse failure is only printed, leaving mCameraConfig as it was; a null JSON string
        // makes Gson return null, which clears it.
        try {
            resp.mCameraConfig = GsonBuilder().create()
                .fromJson(gifCameraConfig, CameraConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        KSCameraKit.getInstance().ksCameraKitConfig?.cameraResponseParams?.cameraApiVersion?.let {
            // The safe call skips the API version when no camera config was parsed.
            resp.mCameraConfig?.mCameraApiVersion = it.number
        }

        // All reads above happen when encodeConfig is called, not when the Observable is
        // subscribed.
        return Observable.just(resp)
    }
}
