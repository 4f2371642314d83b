/*
 * Fills a DetailBaseFragment's routed fields from its arguments bundle. inject looks up the
 * router's SerializationService and uses it to parse the "feed" string into a Feed; when no such
 * service is registered, it logs an error instead. It then copies "from_befTV" and "from_route"
 * directly.
 */
package com.zensarel.hlg.ui.detail

import android.util.Log
import app.detail.charge.DetailBaseFragmentWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.main.feed.Feed

class `DetailBaseFragment$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as DetailBaseFragment
        serializationService?.let {
            // The target type comes from a DetailBaseFragmentWrapper built around this injector,
            // and null arguments make the !! throw.
            substitute.feed = it.parseObject<Feed>(substitute.arguments!!.getString("feed"), DetailBaseFragmentWrapper(this).type)
        } ?: Log.e("ARouter::", "You want automatic inject the field 'feed' in class 'DetailBaseFragment' , then you should implement 'SerializationService' to support object auto inject!")
        substitute.fromBefTv = substitute.arguments!!.getBoolean("from_befTV")
        substitute.fromRoute = substitute.arguments!!.getString("from_route")
    }
}
