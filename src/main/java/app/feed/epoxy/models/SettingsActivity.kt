package app.feed.epoxy.models

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the settings screen (/app/setting).
 */
object SettingsActivity {
    fun start(activity: FragmentActivity) {
        ARouter.getInstance().build("/app/setting").navigation(activity)
    }
}
