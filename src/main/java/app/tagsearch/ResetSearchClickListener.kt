/*
 * On click, switches the search screen back to the recommend route and clears both the submitted
 * query and the result keyword.
 */
package app.tagsearch

import android.view.View
import com.zensarel.hlg.ui.tagsearch.TagSearchActivity

/** 点击后回到推荐页，并清空已提交的搜索词与关键词 */
class ResetSearchClickListener(private val activity: TagSearchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.searchViewModel.submittedQuery.value = ""
        activity.searchViewModel.route.value = "/app/tagSearch/recommend"
        activity.resultViewModel.keyword.value = ""
    }
}
