package app.feed.epoxy.models

import android.view.View
import g.d.a.a.b.a_2

/**
 * Stateless singleton. It ignores the clicked view and opens the settings route.
 */
object SettingClickListener2 : View.OnClickListener {
    override fun onClick(v: View?) {
        a_2.b().a("/app/setting").navigation()
    }
}
