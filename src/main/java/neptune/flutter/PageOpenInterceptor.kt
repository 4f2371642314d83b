package neptune.flutter

import android.content.Context

/**
 * Asked before a Flutter page url is opened in a Flutter container; true means it has opened
 * the page itself (e.g. as a native screen).
 */
interface PageOpenInterceptor {
    fun openPage(context: Context, url: String, pageId: String, pageType: Int?): Boolean
}
