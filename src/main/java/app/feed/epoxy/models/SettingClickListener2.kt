/*
 * Shared click handler that opens the settings route through ARouter, ignoring the clicked view.
 */
package app.feed.epoxy.models

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object SettingClickListener2 : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/app/setting").navigation()
    }
}
