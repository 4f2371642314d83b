/*
 * Reads the "need_verify" and "origin_phone" intent extras into BindPhoneActivity's fields. It
 * runs when the activity calls ARouter inject, which must happen before the activity reads either
 * field.
 */
package com.zensarel.hlg.ui.setting.bindPhone

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Fills the @Autowired fields of [BindPhoneActivity] from its intent extras. */
class `BindPhoneActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val viralActivity: BindPhoneActivity = target as BindPhoneActivity
        // Passing the field's current value as the default keeps it true when the extra is absent.
        // originPhone instead becomes null when its extra is missing.
        viralActivity.needVerify = viralActivity.intent.getBooleanExtra("need_verify", viralActivity.needVerify)
        viralActivity.originPhone = viralActivity.intent.getStringExtra("origin_phone")
    }
}
