package app.discovery

import android.view.View
import com.zensarel.hlg.base.UserManager
import g.d.a.a.b.a_2

object RankPageClickListener:View.OnClickListener {
    override fun onClick(view: View?) {
        // Navigates only when requireLogin returns true.
        if (UserManager.requireLogin()) {
            val router = a_2.b()
                .a("/app/rank/hashtag")
            router.navigation()
        }
    }

}
