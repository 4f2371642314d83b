package com.zensarel.hlg.ui.profile

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ProfileActivity's @Autowired injector, as ARouter's processor makes it: ARouter looks this class
 * up by name when the activity calls inject(this).
 */
open class `ProfileActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ProfileActivity
        // getStringExtra returns null when the extra is absent, replacing the field's default.
        substitute.userId = substitute.intent.getStringExtra("user_id")
    }
}
