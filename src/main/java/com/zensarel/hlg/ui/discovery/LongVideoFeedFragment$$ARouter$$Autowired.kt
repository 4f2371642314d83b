package com.zensarel.hlg.ui.discovery

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter's injector for LongVideoFeedFragment, as its processor makes it: the tab's id and name. */
class `LongVideoFeedFragment$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target = `object` as LongVideoFeedFragment
    // A missing key leaves the field null.
    target.tabId = target.arguments?.getString("tab_id")
    target.tabName = target.arguments?.getString("tab_name")
  }
}
