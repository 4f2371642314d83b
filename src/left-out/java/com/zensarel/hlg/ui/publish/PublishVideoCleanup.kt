package com.zensarel.hlg.ui.publish

import app.common.ImagePipeline2
import app.interaction.action.PublishNoopAction
import app.interaction.action.PublishProgressUpdateAction
import app.interaction.action.PublishStateUpdateAction
import com.zensarel.hlg.model.publish.PublishStateType

/**
 * Marks publish completion: updates progress to 100%, posts success state,
 * deletes the pipeline's output file and posts a final state.
 */
class PublishVideoCleanup(
    private val service: PublishService,
    private val craftId: Long,
    private val sessionId: String,
) : () -> Unit {

    /**
     * Posts go out in this order: progress 100, SUCCESS, then a no-op action once the output file
     * is deleted.
     */
    override fun invoke() {
        service.postState(
            craftId,
            sessionId,
            PublishProgressUpdateAction(100),
        )
        service.postState(
            craftId,
            sessionId,
            PublishStateUpdateAction(PublishStateType.SUCCESS),
        )
        // The delete result is not checked, so the final post follows either way.
        ImagePipeline2.getOutputFile(service).delete()
        service.postState(craftId, sessionId, PublishNoopAction())
    }
}
