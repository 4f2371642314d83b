/*
 * Copies router extras into an EditNameActivity when ARouter.inject runs from its onCreate. Each
 * extra is read from the launching intent under the field's key. The boolean and int extras fall
 * back to the field's current value, while BUG_CONTENT becomes null when it is absent.
 */
package com.zensarel.hlg.ui.setting.feedback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 用户设置界面AROUTE自动装配
 */
class `EditNameActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * 序列化服务,反序列化类
     */
    @JvmField
    var serializationService: SerializationService? = null

    /**
     * 注入目标对象
     */
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance()
                .navigation(SerializationService::class.java)
        val substitute: EditNameActivity = `object` as EditNameActivity
        substitute.isEdit = substitute.intent
            .getBooleanExtra("IS_EDIT", substitute.isEdit!!)
        substitute.teamProjectId = substitute.intent
            .getIntExtra("TEAM_PROJECT_ID", substitute.teamProjectId!!)
        substitute.bugContent = substitute.intent
            .getStringExtra("BUG_CONTENT")
    }
}
