package com.zensarel.hlg.ui.hashtag

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter's injector for HashTagListActivity's @Autowired fields, as its processor makes it: each
 * field from the intent extra of its name; a missing extra keeps the field's default.
 */
class `HashTagListActivity$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val targetContext = `object` as HashTagListActivity
    targetContext.currentUserId = targetContext.intent.getStringExtra("current_user_id") ?: targetContext.currentUserId
    targetContext.gender = targetContext.intent.getStringExtra("gender") ?: targetContext.gender
  }
}
