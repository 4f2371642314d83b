/*
 * Fills an ImageEditorActivity's fields from its launch intent. The two ids are read as string
 * extras, and onlyOpenEdit is read as a boolean extra.
 */
package com.zensarel.hlg.ui.publish.editor.image

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ImageEditorActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is not an ImageEditorActivity.
        val targetBean = target as ImageEditorActivity
        // getStringExtra returns null for a missing key, so epoxyId and createId may be null
        // afterwards.
        targetBean.epoxyId = targetBean.intent.getStringExtra("epoxyId")
        targetBean.createId = targetBean.intent.getStringExtra("create_id")
        // Passing the current value as the default keeps it when the intent lacks the extra.
        targetBean.onlyOpenEdit = targetBean.intent.getBooleanExtra(
            "onlyOpenEdit",
            targetBean.onlyOpenEdit
        )
    }
}
