package com.zensarel.hlg.ui.detail

import android.util.Log
import app.detail.charge.DetailHeaderFragmentWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.main.feed.Feed

/**
 * Injector that ARouter calls from inject(this): the "feed" argument (a Feed as JSON, put with
 * withObject) and the "position" argument into DetailHeaderFragment's fields.
 */
class `DetailHeaderFragment$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DetailHeaderFragment
        val arguments = substitute.arguments ?: return
        substitute.feed = if (null != serializationService) serializationService!!.parseObject(
            arguments.getString("feed"),
            DetailHeaderFragmentWrapper(this).type
        ) as Feed? else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'feed' in class 'DetailHeaderFragment' , then you should implement 'SerializationService' to support object auto inject!"
            )
            substitute.feed
        }
        // A missing position keeps the field's -1.
        substitute.position = arguments.getInt("position", substitute.position)
    }
}
