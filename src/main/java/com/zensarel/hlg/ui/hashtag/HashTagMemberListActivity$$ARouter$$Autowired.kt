package com.zensarel.hlg.ui.hashtag

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter's injector for HashTagMemberListActivity's @Autowired field, as its processor makes it:
 * the field from the intent extra of its name; a missing extra keeps the field's default.
 */
class `HashTagMemberListActivity$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val targetContext = `object` as HashTagMemberListActivity
    targetContext.hashtagId = targetContext.intent.getStringExtra("hashtag_id") ?: targetContext.hashtagId
  }
}
