/*
 * Copies the "user_id" intent extra into LikedActivity.userId when ARouter injects that activity.
 */
package com.zensarel.hlg.ui.relation

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `LikedActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as LikedActivity
        // A missing extra sets userId to null, replacing its empty-string default.
        substitute.userId = substitute.intent.getStringExtra("user_id")
    }
}
