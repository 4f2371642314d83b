/*
 * Spreads a new all-results response over the page. It reads the current value of
 * fragment.viewModel.allData, not its argument, and gives it to the controller. It then scrolls
 * the list back to the top and clears or fills the section view models the fragment holds. Each
 * result item goes to one of four view models by its numeric type, 2 to 5. The shared
 * viewModel.ugcTag is rebuilt from the items of types 3, 4 and 5 on every call.
 */
package app.tagsearch.brand.click

import androidx.lifecycle.Observer
import app.R
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.model.tagsearch.TagSearchAllResp
import com.zensarel.hlg.ui.tagsearch.all.TagSearchResultAllController
import com.zensarel.hlg.ui.tagsearch.all.TagSearchResultAllFragment

/**
 * 初始化各分类数据。
 * @param fragment 总览页面
 * @param controller 控制器
 */
class AllDataObserver(
    private val fragment: TagSearchResultAllFragment,
    private val controller: TagSearchResultAllController
) : Observer<TagSearchAllResp> {
    /**
     * 初始化各分类 ViewModel 的数据。
     * @param data 总数据
     */
    override fun onChanged(data: TagSearchAllResp?) {
        // 将数据交给控制器处理
        controller.allData = fragment.viewModel.allData.value
        // 回到列表顶部
        fragment.view?.findViewById<EpoxyRecyclerView>(R.id.allLayout)?.scrollToPosition(0)
        // Clearing ugcTag first lets the loop choose a tag again. Without it, a tag from an
        // earlier response would stay, because items of types 3 to 5 only write it while it is
        // null.
        fragment.viewModel.apply {
            ugcTag.value = null
        }
        // With no results, every section's list and tag is set to null so none keeps data from an
        // earlier response. The hasMore flags and cursors are left as they were.
        if (fragment.viewModel.allData.value?.results.isNullOrEmpty()) {
            fragment.userViewModel.stickers.value = null
            fragment.selectViewModel.diyTag.value = null
            fragment.selectViewModel.stickers.value = null
            fragment.suggestViewModel.diyTag.value = null
            fragment.suggestViewModel.stickers.value = null
            fragment.listViewModel.diyTag.value = null
            fragment.listViewModel.tagList.value = null
        }
        // Items of any other type are skipped. If two items share a type, the later one overwrites
        // the values of the earlier one.
        fragment.viewModel.allData.value?.results?.let {
            for (item in it) {
                // Each section stores pageNo as a string in its own field, so pageNo 3 becomes
                // "3".
                if (item.type == 2) {
                    fragment.userViewModel.stickers.value =  item.list
                    fragment.userViewModel.hasMore.value =  item.hasMore
                    fragment.userViewModel.cursor = item.pageNo.toString()
                }
                if (item.type == 3) {
                    fragment.selectViewModel.endReached.value =  item.hasMore
                    fragment.selectViewModel.keyword = item.pageNo.toString()
                    fragment.selectViewModel.diyTag.value = item.diyTag
                    // This is only set while still null. Among types 3, 4 and 5, the first item in
                    // list order with a non-null diyTag wins, and a null diyTag leaves the choice
                    // to later items.
                    if (fragment.viewModel.ugcTag.value == null) {
                        fragment.viewModel.ugcTag.value = item.diyTag
                    }
                    fragment.selectViewModel.stickers.value = item.list
                }
                if (item.type == 4) {
                    fragment.suggestViewModel.hasMore.value =  item.hasMore
                    fragment.suggestViewModel.currentTagId = item.pageNo.toString()
                    fragment.suggestViewModel.diyTag.value = item.diyTag
                    if (fragment.viewModel.ugcTag.value == null) {
                        fragment.viewModel.ugcTag.value = item.diyTag
                    }
                    fragment.suggestViewModel.stickers.value = item.list
                }
                if (item.type == 5) {
                    fragment.listViewModel.hasMore.value =  item.hasMore
                    fragment.listViewModel.cursor = item.pageNo.toString()
                    fragment.listViewModel.diyTag.value = item.diyTag
                    if (fragment.viewModel.ugcTag.value == null) {
                        fragment.viewModel.ugcTag.value = item.diyTag
                    }
                    fragment.listViewModel.tagList.value = item.list
                }
            }
        }
    }
}
