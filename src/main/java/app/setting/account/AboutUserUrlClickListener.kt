/*
 * Opens the user agreement page from UrlConfig in H5Activity, launched from the about screen with
 * an empty second launch argument.
 */
package app.setting.account

import android.view.View
import com.zensarel.hlg.ui.scheme.H5Activity
import com.zensarel.hlg.ui.setting.AboutActivity
import app.common.UrlConfig

class AboutUserUrlClickListener(private val activity: AboutActivity): View.OnClickListener {
  override fun onClick(view: View?) {
        H5Activity.start(
            activity,
            H5Activity.createLaunchModel(UrlConfig.userUrl, "")
        )
    }
}
