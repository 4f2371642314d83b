/*
 * On each click, opens the publish screen through ARouter with null hashtag, location and cover
 * objects, an enter_source string and the guide flag off.
 */
package app.feed.epoxy.models

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.service.bridge.C

object PublishClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
        ARouter.getInstance().build("/app/publish/proxy").withObject("model_hash_tag", null).withObject("model_location", null).withObject("video_cover_info", null).withString("enter_source", C.i().l()).withBoolean("is_guide", false).navigation()
    }
}
