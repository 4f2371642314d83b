/*
 * Opens the publish screen through an ARouter path with no hashtag, location or cover, and with
 * the guide flag off.
 */
package app.rank.author

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.service.bridge.Kanas

/**
 * Holds no state, so one shared instance can serve every view.
 */
object PublishClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        ARouter.getInstance().build("/app/publish/proxy")
            .withObject("model_hash_tag", null)
            .withObject("model_location", null)
            .withObject("video_cover_info", null)
            .withString("enter_source", Kanas.get().l())
            .withBoolean("is_guide", false)
            .navigation()
    }
}
