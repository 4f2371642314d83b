/*
 * Shared stateless listener that opens the /app/account/blackList route through ARouter, but only
 * when UserManager.requireLogin returns true.
 */
package app.setting.account

import android.view.View
import app.init.tasks.FollowChannelInitializer
import com.alibaba.android.arouter.launcher.ARouter
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import com.zensarel.hlg.base.UserManager

object BlackListClickListener : View.OnClickListener {
    override fun onClick(it: View) {
        if (UserManager.requireLogin()) {
            ARouter.getInstance()
                .build("/app/account/blackList")
                .withSerializable("flutter_params", BoostFlutterActivity.SerializableMap().apply {
                    // The same route path also becomes the pageUrl entry of flutter_params, built
                    // with no query parameters because the map is empty.
                    map = hashMapOf<String, Any>("pageUrl" to FollowChannelInitializer.buildRouteUrl("/app/account/blackList", emptyMap()))
                })
                .navigation()
        }
    }
}
