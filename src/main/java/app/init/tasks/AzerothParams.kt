/*
 * Builds Azeroth URL parameters from the hardware request parameters plus the device's SoC name.
 * Headers, post parameters, cookies and signatures keep the interface defaults.
 */
package app.init.tasks

import com.kwai.middleware.azeroth.network.AzerothApiParams
import com.kwai.video.clipkit.hardware.HardwareUtils
import com.kwai.video.ksvodplayerkit.Utils.VodPlayerUtils
import okhttp3.Request
import timber.log.Timber

class AzerothParams(private val owner: AzerothInitParams) : AzerothApiParams {
    override fun getUrlParams(): Map<String, String> {
        val params = HardwareUtils.getAzerothRequestParam()
        val socName = VodPlayerUtils.getSocName(owner.application)
        Timber.tag("KSVodApplication").d("socName:$socName")
        // Writes into the map HardwareUtils returned, so that map must be mutable. Any existing
        // "socName" entry is overwritten.
        params["socName"] = socName
        return params
    }

    override fun getHeaders(): Map<String, String> = super.getHeaders()

    override fun getPostParams(): Map<String, String> = super.getPostParams()
    override fun processCookieMap(cookieMap: MutableMap<String, String>) {
        super.processCookieMap(cookieMap)
    }

    override fun processSignature(
        request: Request,
        urlParams: Map<String?, String?>,
        headers: Map<String?, String?>
    ): String {
        return super.processSignature(request, urlParams, headers)
    }
}
