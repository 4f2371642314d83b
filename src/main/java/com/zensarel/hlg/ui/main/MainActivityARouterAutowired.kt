/*
 * Copies the "sub_page" string extra from a MainActivity's launching intent into its subPage field
 * when ARouter runs inject.
 */
package com.zensarel.hlg.ui.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MainActivity$$ARouter$$Autowired` : ISyringe {
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MainActivity
    // getStringExtra yields null when the extra is absent, so subPage is then null.
    substitute.subPage = substitute.intent.getStringExtra("sub_page")
  }
}
