/*
 * Runs the same processing and progress steps as onlyProcess, but publishes unconditionally, with
 * no session check.
 */
package com.zensarel.hlg.ui.publish

import app.craft.storage.PublishCraft
import app.interaction.action.PublishProgressUpdateAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 处理媒体后在主线程将进度设为 95%，再用同一 craft 与列表调用 [PublishService.publishVideo]。
 */
suspend fun PublishService.processAndPublish(
    craftId: Long,
    sessionId: String,
    isDraft: Boolean,
    firstPublish: Boolean,
) {
    // Returns silently when no craft is stored for this id.
    val currentCraft = PublishCraft.getCraftById(craftId) ?: return
    val publishModelList = currentCraft.publishActivityListModel.list
    processAll(publishModelList, currentCraft, sessionId, craftId, isDraft)
    withContext(Dispatchers.Main) {
        postState(
            craftId,
            sessionId,
            PublishProgressUpdateAction(95),
        )
    }
    // Publishes with the list and craft read before processing, so changes processAll stores in
    // the craft are not re-read.
    publishVideo(
        publishModelList,
        currentCraft,
        craftId,
        firstPublish,
        isDraft,
        sessionId,
    )
}
