/*
 * Stateless singleton click listener that navigates to the settings route.
 */
package app.feed.epoxy.models

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object SettingClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        ARouter.getInstance()
                .build("/app/setting")
                .navigation()
    }
}
