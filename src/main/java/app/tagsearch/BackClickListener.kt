/*
 * Closes the tag search activity whenever the attached view is clicked.
 */
package app.tagsearch

import android.view.View
import com.zensarel.hlg.ui.tagsearch.TagSearchActivity

/** 点击后关闭当前页面 */
class BackClickListener(private val activity: TagSearchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
