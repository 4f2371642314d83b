/*
 * Processes a stored craft's media, then publishes only if this craft's session is still active,
 * ending that session first; if the session has lapsed, the call stops after the 95% progress
 * update.
 */
package com.zensarel.hlg.ui.publish

import publish.draft.Craft
import app.publish.manager.PublishSessionStore
import app.craft.storage.PublishCraft
import app.interaction.action.PublishProgressUpdateAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 处理媒体文件，之后在会话仍有效时发布。
 *
 * 1. 读取 craft，不存在时直接返回。
 * 2. [PublishService.processAll] 处理媒体。
 * 3. 在主线程将发布进度更新为 95%。
 * 4. 会话仍有效时调用 markInactive()，重新读取 craft 并调用 [PublishService.publishVideo]。
 */
suspend fun PublishService.onlyProcess(
    craftId: Long,
    sessionId: String,
    isDraft: Boolean,
    firstPublish: Boolean,
) {
    // A missing craft ends the call before any processing or progress update.
    val currentCraft: Craft = PublishCraft.getCraftById(craftId) ?: return
    val publishModelList = currentCraft.publishActivityListModel.list
    processAll(publishModelList, currentCraft, sessionId, craftId, isDraft)
    // Only postState is switched to the main dispatcher; processAll runs on the caller's context.
    withContext(Dispatchers.Main) {
        postState(
            craftId,
            sessionId,
            PublishProgressUpdateAction(95),
        )
    }
    if (PublishSessionStore.isSessionActive(craftId, sessionId)) {
        PublishSessionStore.markInactive()
        // 处理后重新读取 craft，使用其最新的列表发布
        val latestCraft = PublishCraft.getCraftById(craftId) ?: return
        publishVideo(
            latestCraft.publishActivityListModel.list,
            latestCraft,
            craftId,
            firstPublish,
            isDraft,
            sessionId,
        )
    }
}
