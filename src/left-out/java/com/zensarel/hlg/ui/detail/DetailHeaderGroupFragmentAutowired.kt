/*
 * Fills the feed field of a DetailHeaderGroupFragment from its arguments. inject looks up
 * ARouter's SerializationService, reads the "feed" string and parses it into the field using the
 * type that DetailHeaderGroupFragmentWrapper supplies. If no such service is registered, feed is
 * left untouched and an error is logged instead.
 */
package com.zensarel.hlg.ui.detail

import android.util.Log
import app.detail.charge.DetailHeaderGroupFragmentWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DetailHeaderGroupFragment$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null



    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any other object.
        val substitute: DetailHeaderGroupFragment = target as DetailHeaderGroupFragment
        val serializationService = serializationService
        if (serializationService != null) {
            // The !! throws if the fragment was created without arguments, and a missing "feed"
            // key passes null to parseObject.
            substitute.feed = serializationService.parseObject(
                substitute.arguments!!.getString("feed"), DetailHeaderGroupFragmentWrapper(this).getType()
            )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'feed' in class 'DetailHeaderGroupFragment' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }

    }



}
