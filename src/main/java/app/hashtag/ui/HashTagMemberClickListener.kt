package app.hashtag.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.ui.hashtag.HashTagActivity

/**
 * 话题成员点击监听器
 */
class HashTagMemberClickListener(private val activity: HashTagActivity) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // The member page gets the id under the key "hashtag_id".
        ARouter.getInstance().build("/app/hashtag_member").withString("hashtag_id", activity.hashTagId).navigation()
    }
}
