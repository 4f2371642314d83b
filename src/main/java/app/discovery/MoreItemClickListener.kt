package app.discovery

import android.view.View
import com.zensarel.hlg.base.UserManager
import g.d.a.a.b.a_2

object MoreItemClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Navigates to the hashtag rank route only when requireLogin returns true.
        if (UserManager.instance.requireLogin()) {
            a_2.b().a("/app/rank/hashtag").navigation()
        }
    }
}
