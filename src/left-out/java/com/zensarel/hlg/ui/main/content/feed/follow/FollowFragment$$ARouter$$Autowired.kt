/*
 * Fills a FollowFragment's fields from its arguments Bundle when ARouter calls inject. The tab
 * object is deserialized through a SerializationService looked up on each call; without one, only
 * an error is logged.
 */
package com.zensarel.hlg.ui.main.content.feed.follow

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.main.MainContainerTab

class `FollowFragment$$ARouter$$Autowired` : ISyringe
{
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than a FollowFragment throws ClassCastException here.
        val substitute = target as FollowFragment
        serializationService?.apply {
            // The arguments are force-unwrapped, so a fragment with no Bundle throws.
            substitute.mainContainerTab = parseObject<MainContainerTab>(
                substitute.arguments!!.getString("main_container_tab"),
                object : TypeWrapper<MainContainerTab>() {}.type
            )
        } ?: with(substitute) {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'mainContainerTab' in class 'FollowFragment' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        // Missing keys give Bundle defaults: 0 and false.
        substitute.topPaddingArg = substitute.arguments!!.getInt("top_padding")
        substitute.showTitle = substitute.arguments!!.getBoolean("show_title")

    }
}
