/*
 * Fills SubRecommendActivity.mainContainerTab from the intent. inject looks up ARouter's
 * SerializationService and has it parse the string extra main_container_tab into a
 * MainContainerTab, using a TypeWrapper subclass to carry the full type.
 */
package com.zensarel.hlg.ui.main

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.main.MainContainerTab

class `SubRecommendActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    /**
     * With no SerializationService the field is left as it was and only an error is logged, so the
     * activity sees null on first creation.
     */
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: SubRecommendActivity = `object` as SubRecommendActivity
        val service = serializationService
        if (service != null) {
            target.mainContainerTab =
              service.parseObject(
                target.intent.getStringExtra("main_container_tab"),
                object : TypeWrapper<MainContainerTab>() {
                    // If you want a instance of a generic type, you can do that like this
                }.type)
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'mainContainerTab' in class 'SubRecommendActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
