/*
 * Opens the publish flow through ARouter's /app/publish/proxy route when the publish button is
 * tapped. The hashtag is pre-filled only if its detail has loaded.
 */
package app.hashtag.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.hashtag.HashTagActivity
import app.service.bridge.C as Kanas

/**
 * 话题发布按钮点击监听器
 */
class HashTagPublishClickListener(private val activity: HashTagActivity) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // When the detail is loaded, model_hash_tag carries the hashtag id and name. Otherwise it
        // is null. Location and video cover are null in both branches.
        val pb =if (activity.viewModel.detail.value != null) {
            // The value is read again here, and the method returns without navigating if it has
            // become null since the check.
            val detail = activity.viewModel.detail.value ?: return
            ARouter.getInstance()
                .build("/app/publish/proxy")
                .withObject("model_hash_tag", HashTag(activity.hashtagId, detail.hashTagName))
                .withObject("model_location", null)
                .withObject("video_cover_info", null)
        } else {
            ARouter.getInstance()
                .build("/app/publish/proxy")
                .withObject("model_hash_tag", null)
                .withObject("model_location", null)
                .withObject("video_cover_info", null)
        }
        // Both branches then get the same enter source and is_guide false before navigating.
        pb.withString("enter_source", Kanas.i().l())
            .withBoolean("is_guide", false)
            .navigation()
    }
}
