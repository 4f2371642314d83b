/*
 * Fills imageList, position and hasNumber on PureImageViewerActivity from its intent. The list is
 * parsed only when both a SerializationService and the "image_list" extra exist; otherwise
 * imageList is left unchanged. The two primitives are always read, with the fields' current values
 * as fallbacks.
 */
package com.zensarel.hlg.ui.detail.pureImage

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.squareup.moshi.Types

/**
 * Injector that ARouter calls from inject(this): the intent extras launch() puts ("image_list" as
 * JSON through withObject, "position", "has_number") into PureImageViewerActivity's fields.
 */
class `PureImageViewerActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // The service is looked up on every call, so a service registered later is picked up.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a PureImageViewerActivity makes this cast throw.
        val substitute = target as PureImageViewerActivity
        val json = substitute.intent.getStringExtra("image_list")
        if (null != serializationService) {
            // A missing extra leaves imageList as it was instead of setting it to null.
            if (json != null) {
                // The parameterized type carries the String element type through to the parser.
                substitute.imageList = serializationService!!.parseObject<List<String>>(
                    json,
                    Types.newParameterizedType(List::class.java, String::class.java)
                )
            }
        } else {
            // Only the list is skipped here; position and hasNumber are still injected.
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'imageList' in class 'PureImageViewerActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        // Primitive extras fall back to the field's current value.
        substitute.position = substitute.intent.getIntExtra("position", substitute.position)
        substitute.hasNumber = substitute.intent.getBooleanExtra("has_number", substitute.hasNumber)
    }
}
