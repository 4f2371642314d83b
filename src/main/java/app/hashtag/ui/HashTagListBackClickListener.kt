/*
 * Sends a tap on the hashtag list's back button to the activity's onBackPressed.
 */
package app.hashtag.ui

import android.view.View
import com.zensarel.hlg.ui.hashtag.HashTagListActivity

/**
 * 返回按钮点击监听器
 */
class HashTagListBackClickListener(private val activity: HashTagListActivity) : View.OnClickListener {
    
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
