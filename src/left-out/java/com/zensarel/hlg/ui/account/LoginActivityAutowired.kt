/*
 * Fills a LoginActivity's enterFrom from its launching intent's "enter_from" extra when ARouter
 * injects it, and looks up the SerializationService first.
 */
package com.zensarel.hlg.ui.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginActivity$$ARouter$$Autowired`: ISyringe {

    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is null or not a LoginActivity.
        with(target as LoginActivity) {
            // enterFrom becomes null when the intent lacks this extra.
            enterFrom = intent.getStringExtra("enter_from")
        }
    }
}
