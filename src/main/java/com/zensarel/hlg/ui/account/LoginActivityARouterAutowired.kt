/*
 * Sets LoginActivity's enterFrom from the "enter_from" intent string extra when ARouter injects
 * the activity; the argument is cast directly, so any other object throws ClassCastException.
 */
package com.zensarel.hlg.ui.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as LoginActivity
        substitute.enterFrom = substitute.intent.getStringExtra("enter_from")
    }
}
