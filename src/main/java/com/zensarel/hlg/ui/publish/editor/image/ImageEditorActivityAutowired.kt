/*
 * Fills ImageEditorActivity's routed fields from its intent when ARouter injection runs: epoxyId
 * comes from the extra of that name, and onlyOpenEdit keeps its current value when its extra is
 * absent.
 */
package com.zensarel.hlg.ui.publish.editor.image

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ImageEditorActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = (target as ImageEditorActivity)
        t.epoxyId = t.intent.getStringExtra("epoxyId")

        t.onlyOpenEdit = t.intent.getBooleanExtra("onlyOpenEdit", t.onlyOpenEdit)

    }
}
