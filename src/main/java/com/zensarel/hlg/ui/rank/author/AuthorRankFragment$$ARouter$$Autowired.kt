/*
 * Fills AuthorRankFragment.tabId from its arguments bundle under the key "tabId" when ARouter
 * injects the fragment.
 */
package com.zensarel.hlg.ui.rank.author

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AuthorRankFragment$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target = `object` as AuthorRankFragment
    // Throws if the fragment has no arguments bundle; a bundle without the key leaves tabId null.
    target.tabId = target.arguments!!.getString("tabId")
  }
}
