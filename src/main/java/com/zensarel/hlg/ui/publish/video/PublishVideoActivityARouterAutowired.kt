/*
 * Copies launch Intent extras into PublishVideoActivity's fields when onCreate calls ARouter's
 * inject. The edit model and the hashtag are parsed through ARouter's SerializationService. The
 * draft id, creation id and draft flag are read directly from the Intent.
 */
package com.zensarel.hlg.ui.publish.video

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.publish.edit.PublishEditModel

public class `PublishVideoActivity$$ARouter$$Autowired` : ISyringe {
  @JvmField
  public var serializationService: SerializationService? = null

  /**
   * Without a SerializationService, both object fields keep their prior values and an error is
   * logged for each.
   */
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PublishVideoActivity
    serializationService?.let {
      substitute.publishVideoEditModel = it.parseObject(substitute.intent.getStringExtra("video_model"), object : TypeWrapper<PublishEditModel>() {}.type)
    } ?: run {
      Log.e("ARouter::", "You want automatic inject the field 'publishVideoEditModel' in class 'PublishVideoActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
    serializationService?.let {
      substitute.hashTag = it.parseObject(substitute.intent.getStringExtra("model_hash_tag"), object : TypeWrapper<HashTag>() {}.type)
    } ?: run {
      Log.e("ARouter::", "You want automatic inject the field 'hashTag' in class 'PublishVideoActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
    // A missing draft id or draft flag leaves the field's current value, which is -1 or false.
    substitute.craftId = substitute.intent.getLongExtra("CRAFT_ID", substitute.craftId) 
    substitute.creationId = substitute.intent.getStringExtra("creation_id")
    substitute.isDraft = substitute.intent.getBooleanExtra("is_draft", substitute.isDraft) 
  }
}
