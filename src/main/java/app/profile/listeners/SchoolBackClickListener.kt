/*
 * Sends the school page's back button click through the activity's normal back-press path.
 */
package app.profile.listeners

import android.view.View
import com.zensarel.hlg.ui.profile.ChooseSchoolActivity

// 返回点击事件
class SchoolBackClickListener(val activity: ChooseSchoolActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
