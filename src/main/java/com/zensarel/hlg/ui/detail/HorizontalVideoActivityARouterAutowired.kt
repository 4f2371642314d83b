package com.zensarel.hlg.ui.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injector that ARouter calls from inject(this), as its processor makes one for each class with
 * @Autowired fields: it copies the feed (JSON) and channel extras into HorizontalVideoActivity.
 * A missing extra keeps the field's current value.
 */
class `HorizontalVideoActivity$$ARouter$$Autowired` : ISyringe {

    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as HorizontalVideoActivity
        val extras = substitute.intent.extras
        substitute.feed = extras?.getString("feed", substitute.feed) ?: substitute.feed
        substitute.channel = extras?.getString("channel", substitute.channel) ?: substitute.channel
    }
}
