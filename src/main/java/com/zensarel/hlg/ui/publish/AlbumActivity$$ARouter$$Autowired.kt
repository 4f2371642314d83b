/*
 * Copies the album screen's launch extras from its intent into the matching fields. Int, long and
 * boolean extras keep the field's current value when the extra is absent. The hash tag arrives as
 * a string and is parsed into a HashTag only when ARouter returns a SerializationService. Without
 * that service an error is logged and the field is left untouched.
 */
package com.zensarel.hlg.ui.publish

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.hashtag.HashTag

class `AlbumActivity$$ARouter$$Autowired` : ISyringe {

    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is anything other than an AlbumActivity.
        val substitute = target as AlbumActivity

        substitute.picMaxNum = substitute.intent.getIntExtra("PIC_MAX_NUM", substitute.picMaxNum)
        substitute.startIndex = substitute.intent.getIntExtra("START_INDEX", substitute.startIndex)
        substitute.selectVideo = substitute.intent.getBooleanExtra("SELECT_VIDEO", substitute.selectVideo)
        val service = serializationService
        if (service != null) {
            substitute.hashTag = service.parseObject(substitute.intent.getStringExtra("model_hash_tag"), object : TypeWrapper<HashTag>() {}.type)
        } else {
            Log.e("ARouter::","You want automatic inject the field 'hashTag' in class 'AlbumActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
        // No default is supplied, so a missing extra sets creationId to null and replaces its
        // empty-string initial value.
        substitute.creationId = substitute.intent.getStringExtra("creation_id")
        substitute.craftId = substitute.intent.getLongExtra("CRAFT_ID", substitute.craftId)
        substitute.isDraft = substitute.intent.getBooleanExtra("is_draft", substitute.isDraft)
    }
}
