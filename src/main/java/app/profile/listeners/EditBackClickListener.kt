/*
 * Routes the back button's click to the activity's own back-press handling, so both paths behave
 * alike.
 */
package app.profile.listeners

import android.view.View
import com.zensarel.hlg.ui.profile.EditProfileActivity

// 返回按钮点击事件
class EditBackClickListener(val activity: EditProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
