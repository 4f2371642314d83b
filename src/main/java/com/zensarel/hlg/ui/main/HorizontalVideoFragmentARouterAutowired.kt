/*
 * Copies the "channel" route argument into HorizontalVideoFragment; inject requires non-null
 * arguments and also fetches SerializationService.
 */
package com.zensarel.hlg.ui.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HorizontalVideoFragment$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HorizontalVideoFragment
        // A missing key yields null.
        substitute.channel = substitute.arguments!!.getString("channel")
    }
}
