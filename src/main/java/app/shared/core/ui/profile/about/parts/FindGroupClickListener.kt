package app.shared.core.ui.profile.about.parts

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The "find group" button of the about page (shown when the profile has joined no group): opens
 * the search page, where groups are looked up.
 */
object FindGroupClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/app/search").navigation(v?.context)
    }
}
