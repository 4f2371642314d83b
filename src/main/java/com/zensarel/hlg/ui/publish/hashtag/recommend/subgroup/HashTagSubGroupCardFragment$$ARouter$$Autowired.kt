/*
 * Fills the fragment's group field by parsing its "TAG_GROUP" argument into a HashTag through
 * ARouter's SerializationService, and only logs an error when no such service is registered.
 */
package com.zensarel.hlg.ui.publish.hashtag.recommend.subgroup

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.hashtag.HashTag

// ARouter finds this injector by its class name to fill the fragment's @Autowired fields.
class `HashTagSubGroupCardFragment$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService : SerializationService? = null

    override fun inject(target: Any?) {
        // The service is looked up again on each inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // inject must get a HashTagSubGroupCardFragment; any other target throws
        // ClassCastException.
        val substitute = target as HashTagSubGroupCardFragment
        val service = serializationService
        if (service != null) {
            // The arguments must be set before inject, because the !! throws on null; the
            // anonymous TypeWrapper keeps the HashTag type for parsing.
            substitute.group = service.parseObject(
                substitute.arguments!!.getString(
                    "TAG_GROUP"),
                object : TypeWrapper<HashTag>(){}.type)
        } else {
            // Without a service, group keeps its previous value.
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'hashTag' in class 'HashTagSubGroupCardFragment' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
