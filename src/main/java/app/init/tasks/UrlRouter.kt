package app.init.tasks

import android.content.Context
import android.net.Uri
import g.d.a.a.b.a_2
import neptune.flutter.PageOpenInterceptor
import w.a.b_2

/**
 * Each of the four paths navigates to the route of the same path with the full url and pageId.
 * Returning false leaves any other url to the caller.
 */
class UrlRouter : PageOpenInterceptor {
    override fun openPage(context: Context, url: String, pageId: String, pageType: Int?): Boolean {
        b_2.a("NeptuneTask").a("open $url ${Uri.parse(url).path}")
        // Only the path is compared, so scheme, host and query never affect routing. A url with no
        // path becomes "" and returns false.
        when (Uri.parse(url).path ?: "") {
            "/app/im/notice" -> {
                a_2.b()
                    .a("/app/im/notice")
                    .withString("pageUrl", url)
                    .withString("pageId", pageId)
                    .navigation()
                return true
            }

            "/app/im/chat" -> {
                a_2.b()
                    .a("/app/im/chat")
                    .withString("pageUrl", url)
                    .withString("pageId", pageId)
                    .navigation()
                return true
            }

            "/app/im/conversation" -> {
                a_2.b()
                    .a("/app/im/conversation")
                    .withString("pageUrl", url)
                    .withString("pageId", pageId)
                    .navigation()
                return true
            }

            "/app/account/blackList" -> {
                a_2.b()
                    .a("/app/account/blackList")
                    .withString("pageUrl", url)
                    .withString("pageId", pageId)
                    .navigation()
                return true

            }

            else -> return false
        }
    }
}
