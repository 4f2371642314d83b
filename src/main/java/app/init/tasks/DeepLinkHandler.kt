/*
 * Deeplink callback that reads data.clickId and data.param from the response and decodes param, a
 * JSON string, into a DeepLink. It then opens SchemeFilterActivity with the link's URI, and error
 * callbacks are ignored.
 */
package app.init.tasks

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.json.MoshiHolder
import com.google.gson.JsonObject
import com.kwai.deeplink.service.model.ErrorMessage
import com.zensarel.hlg.model.DeepLink
import com.zensarel.hlg.ui.scheme.SchemeFilterActivity
import deeplink.client.DeeplinkCallback
import deeplink.client.DeeplinkManager

class DeepLinkHandler(private val activity: FragmentActivity) : DeeplinkCallback {
    override fun onSuccess(deeplinkResponse: JsonObject?) {
        try {
            if (deeplinkResponse != null) {
                // If data or clickId is missing, get returns null and the chained call throws; the
                // catch below logs it, and nothing is launched or reported.
                val clickId = deeplinkResponse.get("data").asJsonObject.get("clickId").asString

                if (clickId.isNullOrBlank().not()) {
                    val param = deeplinkResponse.get("data").asJsonObject.get("param").asString
                    val deepLink = MoshiHolder.getMoshi().adapter(DeepLink::class.java).fromJson(param)

                    deepLink?.deepLink?.let { uri ->
                        val intent = Intent(activity, SchemeFilterActivity::class.java)
                        intent.putExtra("is_deep_link", true)
                        intent.data = Uri.parse(uri)
                        activity.startActivity(intent)
                    }

                    // The click is reported whenever clickId is non-blank, even if param held no
                    // link, but not if decoding or startActivity threw first.
                    DeeplinkManager.getInstance().report(clickId)
                }
            }
        } catch (e: Exception) {
            Log.e("DeepLinkHandler", "Failed to handle deep link response", e)
        }
    }

    override fun onError(errorMessage: ErrorMessage?) {
    }

}
