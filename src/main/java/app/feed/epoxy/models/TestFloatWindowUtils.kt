package app.feed.epoxy.models

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.zensarel.hlg.base.UserManager

/**
 * Test channels only: a small floating debug window over the top activity showing the logged-in
 * user. Each call shows it when hidden and removes it when shown.
 */
object TestFloatWindowUtils {
    private var window: TextView? = null

    fun showOrDismiss() {
        val shown = window
        if (shown != null) {
            (shown.parent as? ViewGroup)?.removeView(shown)
            window = null
            return
        }
        val activity = ActivityUtils.getTopActivity() ?: return
        val decor = activity.window?.decorView as? ViewGroup ?: return
        val view = TextView(activity).apply {
            text = "uid:${UserManager.getUserId()}\nlogin:${UserManager.isLoggedIn()}"
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.argb(160, 0, 0, 0))
            setPadding(16, 16, 16, 16)
        }
        decor.addView(
            view,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.END
            )
        )
        window = view
    }
}
