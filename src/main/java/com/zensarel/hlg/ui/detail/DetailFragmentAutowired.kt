/*
 * Copies DetailFragment's two route arguments from its arguments bundle into its fields; ARouter
 * looks this class up by its name pattern when the fragment calls inject.
 */
package com.zensarel.hlg.ui.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DetailFragment$$ARouter$$Autowired`: ISyringe {

    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DetailFragment
        val bundle = substitute.arguments
        // This throws if the fragment has no arguments; a missing key gives null for the route and
        // false for the flag.
        substitute.`fromRoute` = bundle!!.getString("from_route")
        substitute.`refreshEnable` = bundle.getBoolean("refresh_enable")
    }
}
