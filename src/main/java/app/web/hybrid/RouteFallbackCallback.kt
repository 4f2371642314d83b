package app.web.hybrid

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import g.d.a.a.b.a_2

/**
 * A router fallback callback for router case which cannot find the right url.
 */
class RouteFallbackCallback : NavCallback() {

    override fun onArrival(postcard: Postcard?) {
    }

    override fun onLost(postcard: Postcard?) {
        val builder =
            a_2.b()
                .a("/app/main")
        builder.navigation()
    }
}
