/*
 * Copies the "user_id" argument of a LikedFeedFragment into its userId field; inject casts the
 * target to that fragment and reads the value from its arguments bundle.
 */
package com.zensarel.hlg.ui.relation

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `LikedFeedFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    public override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute: LikedFeedFragment = target as LikedFeedFragment
        // The !! throws if the fragment has no arguments bundle; a bundle without the key gives
        // null.
        substitute.userId = substitute.arguments!!.getString("user_id")
    }
}
