/*
 * Opens the creator page in the in-app web activity, choosing between a test address and a
 * production address from the server config.
 */
package app.setting.account

import android.view.View
import app.common.ServerConfig
import com.zensarel.hlg.ui.scheme.H5Activity
import com.zensarel.hlg.ui.setting.SettingActivity

class CreatorCenterClickListener(private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        // When online servers are disabled the test host is used; otherwise the production host is
        // used.
        val url = if (ServerConfig.appInfo.isOnlineServerDisabled()) {
            "https://creator-test.example/"
        } else {
            "https://creator.example/"
        }
        val startModel = H5Activity.createLaunchModel(
            url,
            " "
        )
        H5Activity.start(activity, startModel)
    }
}
