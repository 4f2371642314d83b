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
        controller.allData = fragment.getViewModel().allData.value
        // 回到列表顶部
        fragment.view?.findViewById<EpoxyRecyclerView>(R.id.allLayout)?.scrollToPosition(0)
        // ugcTag is cleared first so that the loop below takes the first diyTag found among types
        // 3, 4 and 5, in result order.
        fragment.getViewModel().apply {
            ugcTag.value = null
        }
        // A missing or empty result set clears every category, so no lists from the previous
        // search remain.
        if (fragment.getViewModel().allData.value?.results.isNullOrEmpty()) {
            fragment.getUserViewModel().dataList.value = null
            fragment.getSelectViewModel().diyTag.value = null
            fragment.getSelectViewModel().dataList.value = null
            fragment.getSuggestViewModel().diyTag.value = null
            fragment.getSuggestViewModel().dataList.value = null
            fragment.getListViewModel().diyTag.value = null
            fragment.getListViewModel().dataList.value = null
        }
        // Each type fills its own category view model, and a later item of the same type
        // overwrites an earlier one. Types other than 2 to 5 are ignored.
        fragment.getViewModel().allData.value?.results?.let {
            for (item in it) {
                if (item.type == 2) {
                    // Type 2 supplies only the list, the paging flag and the page number, with no
                    // diyTag.
                    fragment.getUserViewModel().dataList.value =  item.list
                    fragment.getUserViewModel().hasMore.value =  item.hasMore
                    fragment.getUserViewModel().updatePageNo(item.pageNo.toString())
                }
                if (item.type == 3) {
                    fragment.getSelectViewModel().hasMore.value =  item.hasMore
                    fragment.getSelectViewModel().updatePageNo(item.pageNo.toString())
                    fragment.getSelectViewModel().diyTag.value = item.diyTag
                    if (fragment.getViewModel().ugcTag.value == null) {
                        fragment.getViewModel().ugcTag.value = item.diyTag
                    }
                    // The list is set after hasMore, the page number and diyTag, so its observers
                    // see those fields already updated.
                    fragment.getSelectViewModel().dataList.value = item.list
                }
                if (item.type == 4) {
                    fragment.getSuggestViewModel().hasMore.value =  item.hasMore
                    fragment.getSuggestViewModel().updatePageNo(item.pageNo.toString())
                    fragment.getSuggestViewModel().diyTag.value = item.diyTag
                    if (fragment.getViewModel().ugcTag.value == null) {
                        fragment.getViewModel().ugcTag.value = item.diyTag
                    }
                    fragment.getSuggestViewModel().dataList.value = item.list
                }
                if (item.type == 5) {
                    fragment.getListViewModel().hasMore.value =  item.hasMore
                    fragment.getListViewModel().updatePageNo(item.pageNo.toString())
                    fragment.getListViewModel().diyTag.value = item.diyTag
                    if (fragment.getViewModel().ugcTag.value == null) {
                        fragment.getViewModel().ugcTag.value = item.diyTag
                    }
                    fragment.getListViewModel().dataList.value = item.list
                }
            }
        }
    }
}
