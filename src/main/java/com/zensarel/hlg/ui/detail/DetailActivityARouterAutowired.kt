/*
 * Copies DetailActivity's intent extras into its fields under the same keys as the @Autowired
 * names. String fields become null when their extra is missing. Boolean and Int fields keep their
 * current value as the default.
 */
package com.zensarel.hlg.ui.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * DetailActivity.onCreate triggers this through ARouter's inject, before loading starts.
 */
class `DetailActivity$$ARouter$$Autowired` : ISyringe {

    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws for a null target or any target that is not a DetailActivity.
        val substitute = target as DetailActivity
        substitute.viewModelId = substitute.intent.getStringExtra("view_model_id")
        substitute.itemId = substitute.intent.getStringExtra("item_id")
        substitute.tabId = substitute.intent.getStringExtra("tab_id")
        substitute.tabName = substitute.intent.getStringExtra("tab_name")
        // The field's empty default is lost here: a missing extra sets it to null.
        substitute.commentId = substitute.intent.getStringExtra("comment_id")
        substitute.openComment = substitute.intent.getBooleanExtra("open_comment", substitute.openComment)
        substitute.loadType = substitute.intent.getIntExtra("load_type", substitute.loadType)
        substitute.fromPush = substitute.intent.getBooleanExtra("from_push", substitute.fromPush)
        substitute.authorId = substitute.intent.getStringExtra("author_id")
        substitute.openUp = substitute.intent.getBooleanExtra("open_up", substitute.openUp)
        substitute.upStatus = substitute.intent.getIntExtra("up_status", substitute.upStatus)
        substitute.upText = substitute.intent.getStringExtra("up_text")
        substitute.fromRoute = substitute.intent.getStringExtra("from_route")
        substitute.fromColumnType = substitute.intent.getIntExtra("from_column_type", substitute.fromColumnType)
        // The current value serves as the default, so it must not be null when injection runs.
        substitute.fromAiCollection = substitute.intent.getBooleanExtra("from_ai_collection", substitute.fromAiCollection!!)
    }
}
