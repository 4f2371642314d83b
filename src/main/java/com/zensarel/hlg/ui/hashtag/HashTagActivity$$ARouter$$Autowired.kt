/*
 * Copies route extras into a HashTagActivity when ARouter injects it. inject looks up the
 * serialization service, casts the target, and reads three string extras from the activity's
 * intent into its fields.
 */
package com.zensarel.hlg.ui.hashtag

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HashTagActivity$$ARouter$$Autowired` : ISyringe {
  var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is called with any target other than a
    // HashTagActivity.
    val substitute: HashTagActivity = target as HashTagActivity
    // Each field present in the intent replaces its declared default.
    substitute.hashTagId = substitute.getIntent().getStringExtra("HASHTAG_ID") ?: substitute.hashTagId
    substitute.hashTagName = substitute.getIntent().getStringExtra("HASHTAG_NAME") ?: substitute.hashTagName
    substitute.subPage = substitute.getIntent().getStringExtra("subPage") ?: substitute.subPage
  }
}
