/*
 * Copies the "tabId" argument into an AuthorRankFragment's tabId field during ARouter injection,
 * after fetching ARouter's SerializationService.
 */
package com.zensarel.hlg.ui.rank.author

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class AuthorRankFragmentAutowired : ISyringe {

    var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as AuthorRankFragment
        // Throws if the fragment has no arguments bundle; a bundle without "tabId" sets tabId to
        // null.
        substitute.tabId = substitute.arguments!!.getString("tabId")
    }
}
