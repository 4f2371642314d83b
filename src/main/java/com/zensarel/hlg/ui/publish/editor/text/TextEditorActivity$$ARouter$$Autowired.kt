/*
 * Copies the "epoxyId" and "enter_route" string extras from a TextEditorActivity's intent into its
 * fields when inject is called, after first fetching a SerializationService from ARouter.
 */
package com.zensarel.hlg.ui.publish.editor.text

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TextEditorActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is not a TextEditorActivity.
        val substitute = target as TextEditorActivity
        // getStringExtra returns null when an extra is absent, so either field may end up null.
        substitute.epoxyId = substitute.intent.getStringExtra("epoxyId")
        substitute.enterRoute = substitute.intent.getStringExtra("enter_route")
    }
}
