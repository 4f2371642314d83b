/*
 * Copies launch extras from a LinkEditorActivity's intent into its fields when ARouter injects it.
 */
package com.zensarel.hlg.ui.publish.editor.link

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * AUTO-GENERATED FILE.
 */
class `LinkEditorActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any object other than LinkEditorActivity makes this cast throw ClassCastException.
        val target = `object` as LinkEditorActivity
        // Sets epoxyId to null when the extra is absent.
        target.epoxyId = target.intent.getStringExtra("epoxyId")
        // The field's current value is the default, so a missing extra leaves it unchanged.
        target.direction = target.intent.getIntExtra("direction", target.direction)
        target.cardIndex = target.intent.getIntExtra("cardIndex", target.cardIndex)
    }
}
