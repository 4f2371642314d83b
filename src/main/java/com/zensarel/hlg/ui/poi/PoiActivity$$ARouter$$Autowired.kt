/*
 * Copies three string extras of PoiActivity's intent into its fields when ARouter's inject runs:
 * location_id into locationId, location_name into locationTitle and sub_page into subPage.
 */
package com.zensarel.hlg.ui.poi

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter's injector of PoiActivity's @Autowired fields (not generated here): an absent extra keeps the field's default. */
class `PoiActivity$$ARouter$$Autowired` : ISyringe {
  var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: PoiActivity = target as PoiActivity
    // With no extras bundle at all, inject returns before touching any field.
    val extras = substitute.getIntent().getExtras() ?: return
    substitute.locationId = extras.getString("location_id", substitute.locationId)
    // The key location_name fills locationTitle, so the key and field names differ here.
    substitute.locationTitle = extras.getString("location_name", substitute.locationTitle)
    substitute.subPage = extras.getString("sub_page", substitute.subPage)
  }
}
