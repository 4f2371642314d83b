/*
 * On every click, navigates to the profile edit route through ARouter with no extras.
 */
package app.feed.epoxy.models

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object EditProfileClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
        ARouter.getInstance().build("/app/profile/edit").navigation()
    }
}
