/*
 * Pushes the hashtag list into the list activity's controller whenever the observed list changes.
 */
package app.hashtag.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.hashtag.HashTagListItem
import com.zensarel.hlg.ui.hashtag.HashTagListActivity

/**
 * 数据变化观察者
 */
class HashTagListDataObserver(private val activity: HashTagListActivity) : Observer<List<HashTagListItem>> {
    override fun onChanged(itemList: List<HashTagListItem>) {
        // Uses the view model's current hashTags value rather than the itemList argument.
        activity.controller.data = activity.viewModel.hashTags.value
    }
}
