/*
 * Copies route extras into a FeedBackActivity during ARouter injection: account ID and bug content
 * come straight from the intent, while service ID keeps its current value when the extra is
 * missing.
 */
package com.zensarel.hlg.ui.setting.feedback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FeedBackActivity$$ARouter$$Autowired` :  ISyringe {
    var serializationService: SerializationService? = null
    
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FeedBackActivity
        substitute.accountId = substitute.intent.getStringExtra("account_id")
        
        substitute.serviceId = substitute.intent.getIntExtra("service_id", substitute.serviceId!!)
        
        substitute.bugContent = substitute.intent.getStringExtra("bug_content")
    }
}
