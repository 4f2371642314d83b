/*
 * Intercepts page opens and sends four known URL paths to native ARouter routes, returning true
 * for those and false otherwise. Only the URL's path is compared, so the scheme, host and query do
 * not affect the choice. A URL without a path, or with any other path, falls through to false.
 */
package app.init.tasks

import android.content.Context
import android.net.Uri
import com.idlefish.flutterboost.containers.BoostFlutterActivity.SerializableMap
import com.alibaba.android.arouter.launcher.ARouter
import neptune.flutter.PageOpenInterceptor
import timber.log.Timber

class UrlRouter : PageOpenInterceptor {
    override fun openPage(context: Context, url: String, pageId: String, pageType: Int?): Boolean {
        Timber.tag("NeptuneTask").d("open $url ${Uri.parse(url).path}")
        when (Uri.parse(url).path ?: "") {
            "/app/im/notice" -> {
                ARouter.getInstance()
                    .build("/app/notice")
                    .withSerializable("flutter_params", pageParams(url, pageId))
                    .navigation()
                return true
            }

            "/app/im/chat" -> {
                ARouter.getInstance()
                    .build("/app/chat")
                    .withSerializable("flutter_params", pageParams(url, pageId))
                    .navigation()
                return true
            }

            "/app/im/conversation" -> {
                ARouter.getInstance()
                    .build("/app/im/conversation")
                    .withSerializable("flutter_params", pageParams(url, pageId))
                    .navigation()
                return true
            }

            "/app/account/blackList" -> {
                ARouter.getInstance()
                    .build("/app/account/blackList")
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
        // For a repeated query name only its first value is kept, and values arrive decoded.
        // pageUrl and pageId are written last, so they replace any query parameters with the same
        // names.
        map = HashMap<String, Any>().also { params ->
            uri.queryParameterNames.forEach { name -> uri.getQueryParameter(name)?.let { params[name] = it } }
            params["pageUrl"] = url
            params["pageId"] = pageId
        }
    }
}
