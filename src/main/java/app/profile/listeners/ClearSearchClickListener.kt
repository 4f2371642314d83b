/*
 * On click, resets the list-ended flag and region name, submits an empty school name through
 * editProfile, then finishes the activity.
 */
package app.profile.listeners

import android.view.View
import com.zensarel.hlg.ui.profile.ChooseSchoolActivity

// 关闭页面点击事件
class ClearSearchClickListener(val activity: ChooseSchoolActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.listEnded.value = false
        activity.viewModel.regionName.value = ""
        activity.viewModel.editProfile(schoolNameStr = "")
        activity.finish()
    }
}
