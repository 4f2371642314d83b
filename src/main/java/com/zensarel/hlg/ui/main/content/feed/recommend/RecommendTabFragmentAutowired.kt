/*
 * ARouter calls this ISyringe from inject() to copy the "tabId" and "tabName" string arguments
 * into RecommendTabFragment's fields.
 */
package com.zensarel.hlg.ui.main.content.feed.recommend

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Generated Autowired class for RecommendTabFragment
class `RecommendTabFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The arguments!! below throws if the fragment was created without an arguments bundle.
        val substitute = target as RecommendTabFragment

        // Parameter 'tabId' autowired
        substitute.tabId = substitute.arguments!!.getString("tabId")
        
        // Parameter 'tabName' autowired
        substitute.tabName = substitute.arguments!!.getString("tabName")
        
    }
}
