package com.zensarel.hlg.ui.relation

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name at runtime (what its annotation processor would generate)
open class `LikedFeedFragment$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as LikedFeedFragment
        // The route's arguments bundle; an absent user_id keeps the field as it is.
        substitute.userId = substitute.arguments?.getString("user_id", substitute.userId) ?: substitute.userId
    }
}
