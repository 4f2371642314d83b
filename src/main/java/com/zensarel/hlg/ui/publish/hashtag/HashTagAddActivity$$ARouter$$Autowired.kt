/*
 * Fills HashTagAddActivity's intent-backed fields when ARouter injection runs. It looks up a
 * SerializationService through ARouter and uses it to turn the CURRENT_HASH_TAG string extra into
 * a HashTag. It then copies creation_id and work_type straight from the intent.
 */
package com.zensarel.hlg.ui.publish.hashtag

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.hashtag.HashTag

/* Autowired of type [com.zensarel.hlg.ui.publish.hashtag.HashTagAddActivity] */
class `HashTagAddActivity$$ARouter$$Autowired` : ISyringe {

    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        with(target as HashTagAddActivity) {
            val service = serializationService
            if (service != null) {
                this.hashTag = service.parseObject(
                    this.intent.getStringExtra("CURRENT_HASH_TAG"),
                    object : TypeWrapper<HashTag>() {}.type
                )
            } else {
                // Without a serialization service, hashTag is left untouched and only this log
                // records it. The other two fields are still filled.
                Log.e(
                    "ARouter::",
                    "You want automatic inject the field 'hashTag' in class 'HashTagAddActivity' , then you should implement 'SerializationService' to support object auto inject!"
                )
            }
        }
        target.creationId = target.intent.getStringExtra("creation_id")
        // The field's current value is the fallback, so a missing work_type extra keeps -1 or
        // whatever an earlier injection set.
        target.workType = target.intent.getIntExtra("work_type", target.workType)

    }
}
