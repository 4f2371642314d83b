/*
 * Updates the controller's title flag and title text on each emission.
 */
package app.tagsearch.location

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.location.TagSearchResultLocationFragment

// 标题显示状态观察者
class ShowTitleObserver(private val fragment: TagSearchResultLocationFragment) : Observer<Boolean> {
    override fun onChanged(show: Boolean?) {
        // A null value counts as false, and the title text is set again on every emission whatever
        // the flag.
        fragment.controller.showTitle = show ?: false
        // 推荐标题（…search_recommend_for_you）
        fragment.controller.title = fragment.requireActivity().getString(2131828699)
    }
}
