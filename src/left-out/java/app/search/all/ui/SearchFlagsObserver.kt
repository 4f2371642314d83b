/*
 * Sets the user section (model 0) and the hashtag section (model 1) to empty or not from a search
 * response, then writes the model list back into its LiveData.
 */
package app.search.all.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.search.SearchAllResp
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment

class SearchFlagsObserver(private val fragment: SearchResultAllFragment) : Observer<SearchAllResp> {
    override fun onChanged(it: SearchAllResp) {
        // 0 when the section has results, 1 when it is empty
        val itemModelList = SearchResultAllFragment.searchViewModel(fragment).itemModelsLiveData.value
        // A null or empty users list counts as empty. A null model list skips the flag, but null
        // is still written back.
        itemModelList?.let { models ->
            models[0]?.isEmpty =
                if (!it.userResp.users.isNullOrEmpty()) 0 else 1
        }
        SearchResultAllFragment.searchViewModel(fragment).itemModelsLiveData.value = itemModelList
        // This reads back the list just set, so both flags end up on the same list, and the
        // LiveData is set twice, notifying its observers twice.
        val hashTagModelList = SearchResultAllFragment.searchViewModel(fragment).itemModelsLiveData.value
        hashTagModelList?.let { models ->
            models[1]?.isEmpty =
                if (!it.hashTagResp.hashTags.isNullOrEmpty()) 0 else 1
        }
        SearchResultAllFragment.searchViewModel(fragment).itemModelsLiveData.value = hashTagModelList
        }
}
