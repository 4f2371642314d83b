package app.feed.epoxy.models

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.ui.scheme.SchemeFilterActivity

/**
 * Opens an in-app scheme URL (a banner's or an author's link) through the scheme router,
 * SchemeFilterActivity, which dispatches it to its screen.
 */
class XTNavigation {
    companion object {
        fun open(url: String) {
            if (url.isEmpty()) return
            val activity = ActivityUtils.getTopActivity()
            val context = activity ?: MainAppLike.getContext()
            val intent = Intent(context, SchemeFilterActivity::class.java)
            intent.data = Uri.parse(url)
            // Started from the application context it needs a task of its own.
            if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
