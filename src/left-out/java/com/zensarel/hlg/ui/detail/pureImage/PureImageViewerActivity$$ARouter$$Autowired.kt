/*
 * Copies the extras of the intent that launched PureImageViewerActivity into its fields when
 * ARouter injects it. The "feed_data" JSON string is turned into a PureImageDataStorage by the
 * SerializationService that ARouter supplies. After that come "position", "has_number",
 * "download_status", "author_id" and "log_params". Missing int and boolean extras keep the field's
 * current value, but the string and parcelable reads assign whatever the intent returns.
 */
package com.zensarel.hlg.ui.detail.pureImage

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PureImageViewerActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        // The service is looked up again on every inject call.
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // A target of any other type throws ClassCastException here; afterwards `object` is
        // smart-cast, so its fields can be used directly.
        `object` as PureImageViewerActivity
        // A local copy lets the null check smart-cast the property.
        val serializationService = this.serializationService
        if (serializationService != null) {
            `object`.feedData = serializationService.parseObject(
                `object`.getIntent().getStringExtra("feed_data"),
                object : TypeWrapper<PureImageDataStorage>() {}.type
            )
        } else {
            // Without a service only feedData is skipped; the remaining fields below are still
            // injected.
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'feedData' in class 'PureImageViewerActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        `object`.position = `object`.getIntent().getIntExtra("position", `object`.position)
        `object`.hasNumber = `object`.getIntent().getBooleanExtra("has_number", `object`.hasNumber)
        `object`.downloadStatus =
            `object`.getIntent().getBooleanExtra("download_status", `object`.downloadStatus)
        `object`.authorId = `object`.getIntent().getStringExtra("author_id")
        `object`.logParams = `object`.getIntent().getParcelableExtra("log_params")
    }
}
