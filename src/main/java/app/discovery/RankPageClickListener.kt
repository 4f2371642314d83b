/*
 * Single shared click listener that opens the hashtag ranking route, but only when
 * UserManager.requireLogin returns true.
 */
package app.discovery

import android.view.View
import com.zensarel.hlg.base.UserManager
import com.alibaba.android.arouter.launcher.ARouter

object RankPageClickListener:View.OnClickListener {
    override fun onClick(view: View?) {
        if (UserManager.requireLogin()) {
            val router = ARouter.getInstance()
                .build("/app/rank/hashtag")
            router.navigation()
        }
    }

}
