/*
 * Copies each value, null included, into the third model's isEmpty flag and assigns the model list
 * back so its observers are notified.
 */
package app.search.all.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment

class TabStateObserver(private val fragment: SearchResultAllFragment) : Observer<Int?> {
    override fun onChanged(it: Int?) {
        val itemModelList = SearchResultAllFragment.searchViewModel(fragment).itemModelsLiveData.value
        itemModelList?.let { models ->
            models[2]?.isEmpty = it
        }
        SearchResultAllFragment.searchViewModel(fragment).itemModelsLiveData.value = itemModelList
    }
}
