/*
 * On click, routes through ARouter to the hashtag list screen. It passes the footer model's userId
 * and gender as string extras, and either may be null.
 */
package app.feed.epoxy.models

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class HashTagClickListener(
    private val owner: ProfileFooterItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/app/hashtagList")
            .withString("current_user_id", owner.userId)
            .withString("gender", owner.gender)
            .navigation()
    }
}
