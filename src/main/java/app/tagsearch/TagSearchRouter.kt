/*
 * Opens tag search through a TagSearchMiddleFragment added without a container under the tag
 * "tag_search_middle", and returns a chosen TagSticker as JSON. An already attached fragment gets
 * the new callback and launches the search activity, otherwise a new one is added with the
 * callback. currentTag keeps the last tag passed in.
 */
package app.tagsearch

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.json.MoshiHolder
import com.zensarel.hlg.base.TagSearchMiddleFragment
import com.zensarel.hlg.model.tagsearch.TagSticker

/** 标签搜索入口：挂载中间 Fragment，并回传选中的标签。 */
object TagSearchRouter {
    var currentTag: String? = null
        private set

    fun showTagSearch(fm: FragmentManager?, tag: String?, callback: (TagSticker?) -> Unit) {
        // With a null manager there is no lookup and no commit, so only currentTag and the new
        // fragment's callback are set.
        val existing = fm?.findFragmentByTag("tag_search_middle")
        currentTag = tag

        if (existing is TagSearchMiddleFragment) {
            existing.callback = callback
            existing.launchTagSearchActivity()
        } else {
            val fragment = TagSearchMiddleFragment()
            fragment.callback = callback
            fm?.beginTransaction()?.apply {
                add(fragment, "tag_search_middle")
            }?.commit()
        }
    }

    fun finishWithSticker(activity: Activity, sticker: TagSticker?) {
        val intent = Intent()
        // The sticker is serialized with Moshi and returned under the "itemInfo" extra with result
        // code 11511 before the activity finishes.
        val json = MoshiHolder
            .getMoshi()
            .adapter(TagSticker::class.java)
            .toJson(sticker)
        intent.putExtra("itemInfo", json)
        activity.setResult(11511, intent)
        activity.finish()
    }
}
