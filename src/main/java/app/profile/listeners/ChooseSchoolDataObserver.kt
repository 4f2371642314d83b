/*
 * Copies the school list into the activity's controller. It reads the view model's current value
 * instead of the passed list.
 */
package app.profile.listeners

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.profile.ChooseSchoolActivity

/**
 * 选择学校数据观察者
 * 监听学校列表数据变化
 */
class ChooseSchoolDataObserver(private val activity: ChooseSchoolActivity) : Observer<List<String>> {

    override fun onChanged(data: List<String>) {
        activity.controller.data = activity.viewModel.schoolList.value
    }
}
