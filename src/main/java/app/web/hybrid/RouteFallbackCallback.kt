package app.web.hybrid

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter

/**
 * A router fallback callback for router case which cannot find the right url.
 */
class RouteFallbackCallback : NavCallback() {

    override fun onArrival(postcard: Postcard?) {
    }

    override fun onLost(postcard: Postcard?) {
        val builder =
            ARouter.getInstance()
                .build("/app/main")
        builder.navigation()
    }
}
