/*
 * Shared stateless click handler that opens the "/app/rank/hashtag" route through ARouter only
 * when UserManager.instance.requireLogin() returns true.
 */
package app.discovery

import android.view.View
import com.zensarel.hlg.base.UserManager
import com.alibaba.android.arouter.launcher.ARouter

object MoreItemClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (UserManager.instance.requireLogin()) {
            ARouter.getInstance().build("/app/rank/hashtag").navigation()
        }
    }
}
