package app.feed.epoxy.models

import android.view.View
import g.d.a.a.b.a_2

/**
 * Holds no state, so one shared instance serves every edit button.
 */
object EditProfileClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
        a_2.b().a("/app/profile/edit").navigation()
    }
}
