/*
 * Fills PublishProxyActivity's injected fields from its launching intent when ARouter.inject is
 * called on it. The hash tag extra is a serialized string that the registered SerializationService
 * turns back into a HashTag, while the entry source is copied as a plain string.
 */
package com.zensarel.hlg.ui.publish

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.hashtag.HashTag

// ARouter locates this injector by its class name, so the name must stay as is.
class `PublishProxyActivity$$ARouter$$Autowired` : ISyringe {

    @JvmField
    var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // This is looked up again on every inject call; with no SerializationService registered it
        // is null, and hashTag is left untouched.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PublishProxyActivity
        if (null != serializationService) {
            substitute.hashTag = serializationService!!.parseObject(
                substitute.intent.getStringExtra("model_hash_tag"),
                object : TypeWrapper<HashTag?>() {}.type
            )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field '" + "hashTag" + "' in class '" + "PublishProxyActivity" + "' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        // This runs whether or not the service exists, so enterSource is set even when hashTag is
        // not.
        substitute.enterSource = substitute.intent.getStringExtra("enter_source")
    }
}
