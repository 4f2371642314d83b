/*
 * Assigns the hashtag list from every search response to the hashtag controller's hashTags.
 */
package app.search.all.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.search.SearchAllResp
import com.zensarel.hlg.ui.search.hashtag.SearchResultHashTagController

class HashTagResultObserver(private val controller: SearchResultHashTagController) : Observer<SearchAllResp> {
    override fun onChanged(it: SearchAllResp) {
        controller.hashTags = it.hashTagResp.hashTags
    }
}
