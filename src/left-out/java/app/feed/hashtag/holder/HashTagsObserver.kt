/*
 * Pushes the view model's current hashtag list into the fragment's controller on each change,
 * reading the LiveData rather than the argument.
 */
package app.feed.hashtag.holder

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.HashTagDetail
import com.zensarel.hlg.ui.search.hashtag.SearchResultHashTagFragment

class HashTagsObserver<T>(val fragment: SearchResultHashTagFragment) : Observer<List<HashTagDetail>> {
    override fun onChanged(value: List<HashTagDetail>?) {
        fragment.controller.setHashTags(fragment.viewModelOf().hashTags.value)
    }
}
