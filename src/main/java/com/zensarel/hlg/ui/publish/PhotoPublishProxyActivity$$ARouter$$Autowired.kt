/*
 * Fills the autowired fields of PhotoPublishProxyActivity from its launch intent. The hashTag and
 * location fields are parsed from JSON string extras through the router's SerializationService.
 * The enterSource field is copied as a plain string extra.
 */
package com.zensarel.hlg.ui.publish

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import app.publish.callbacks.PhotoPublishHashTagRoute
import app.publish.callbacks.PhotoPublishLocationRoute

class `PhotoPublishProxyActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    /**
     * The argument must be a PhotoPublishProxyActivity, or the cast throws ClassCastException. The
     * service is looked up again on every call and kept in the field.
     */
    override fun inject(activity: Any?) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val div = activity as PhotoPublishProxyActivity
        val serializationService = this.serializationService
        // With no SerializationService registered, the field is left unchanged and only an error
        // is logged.
        if (serializationService != null) {
            div.hashTag = serializationService.parseObject(div.getIntent().getStringExtra("model_hash_tag"), PhotoPublishHashTagRoute(this).getType())
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'hashTag' in class 'PhotoPublishProxyActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
        val serializationService1 = this.serializationService
        if (serializationService1 != null) {
            div.location = serializationService1.parseObject(div.getIntent().getStringExtra("model_location"), PhotoPublishLocationRoute(this).getType())
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'location' in class 'PhotoPublishProxyActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
        // This is null when the intent has no "enter_source" extra.
        div.enterSource = div.getIntent().getStringExtra("enter_source")
    }
}
