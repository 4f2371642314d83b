package app.init.tasks

import android.content.Context
import android.net.Uri
import com.idlefish.flutterboost.containers.BoostFlutterActivity.SerializableMap
import g.d.a.a.b.a_2
import neptune.flutter.PageOpenInterceptor
import timber.log.Timber

/**
 * Each of the four paths navigates to the route of the same path with the full url and pageId.
 * Returning false leaves any other url to the caller.
 */
class UrlRouter : PageOpenInterceptor {
    override fun openPage(context: Context, url: String, pageId: String, pageType: Int?): Boolean {
        Timber.tag("NeptuneTask").d("open $url ${Uri.parse(url).path}")
        // Only the path is compared, so scheme, host and query never affect routing. A url with no
        // path becomes "" and returns false.
        when (Uri.parse(url).path ?: "") {
            "/app/im/notice" -> {
                a_2.b()
                    .a("/app/notice")
                    .withSerializable("flutter_params", pageParams(url, pageId))
                    .navigation()
                return true
            }

            "/app/im/chat" -> {
                a_2.b()
                    .a("/app/chat")
                    .withSerializable("flutter_params", pageParams(url, pageId))
                    .navigation()
                return true
            }

            "/app/im/conversation" -> {
                a_2.b()
                    .a("/app/im/conversation")
                    .withSerializable("flutter_params", pageParams(url, pageId))
                    .navigation()
                return true
            }

            "/app/account/blackList" -> {
                a_2.b()
                    .a("/app/account/blackList")
                    .withSerializable("flutter_params", pageParams(url, pageId))
                    .navigation()
                return true

            }

            else -> return false
        }
    }

    /**
     * The Flutter host pages read their page parameters from the "flutter_params" extra: the url's
     * query parameters (targetId, source ...), with the full url and the page id.
     */
    private fun pageParams(url: String, pageId: String) = SerializableMap().apply {
        val uri = Uri.parse(url)
        map = HashMap<String, Any>().also { params ->
            uri.queryParameterNames.forEach { name -> uri.getQueryParameter(name)?.let { params[name] = it } }
            params["pageUrl"] = url
            params["pageId"] = pageId
        }
    }
}
