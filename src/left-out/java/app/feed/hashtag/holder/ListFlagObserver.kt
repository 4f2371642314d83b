/*
 * Copies each observed flag into hasReturned of the tab item at index 1. It then reassigns
 * tabItems so that its observers run again.
 */
package app.feed.hashtag.holder

import androidx.lifecycle.Observer
import app.search.pager.SearchAllItemModel
import com.zensarel.hlg.ui.search.hashtag.SearchResultHashTagFragment

class ListFlagObserver<T>(private val fragment: SearchResultHashTagFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        //更新SearchAll的ListItemModel
        val list = fragment.searchViewModel.tabItems.value
        // Needs at least two tab items; a shorter list makes get(1) throw.
        val item: SearchAllItemModel? = list?.get(1) as SearchAllItemModel?
        item?.hasReturned= value!!
        fragment.searchViewModel.tabItems.value = list
    }
}
