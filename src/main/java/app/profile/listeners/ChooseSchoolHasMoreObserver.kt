/*
 * Forwards each paging flag to the activity's controller, which decides whether more schools can
 * load.
 */
package app.profile.listeners

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.profile.ChooseSchoolActivity

/**
 * 选择学校是否有更多观察者
 * 控制分页加载状态
 */
class ChooseSchoolHasMoreObserver(private val activity: ChooseSchoolActivity) : Observer<Boolean> {

    override fun onChanged(hasMore: Boolean) {
        activity.controller.hasMore = hasMore
    }
}
