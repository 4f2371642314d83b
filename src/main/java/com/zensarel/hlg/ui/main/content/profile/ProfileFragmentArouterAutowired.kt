/*
 * Copies the router arguments into a ProfileFragment's fields when ProfileFragment calls inject in
 * onCreate.
 */
package com.zensarel.hlg.ui.main.content.profile

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name at runtime
class `ProfileFragment$$ARouter$$Autowired` : ISyringe
{
  @JvmField
  var serializationService: SerializationService? = null
  
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    target as ProfileFragment
    // Missing arguments or a missing user_id throw NullPointerException; a missing home_profile
    // reads as false.
    target.userId = target.arguments!!.getString("user_id")!!
    target.homeProfile = target.arguments!!.getBoolean("home_profile")
  }
}
