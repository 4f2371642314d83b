/*
 * Finishes a successful publish. It deletes the draft and the local list entry and reinitializes
 * device ids. It then reports a release event whose fields depend on the craft's media type, and
 * for type 2 it also tells the service the work is done.
 */
package com.zensarel.hlg.ui.publish

import android.os.Bundle
import app.analytics.EventReporter
import app.craft.storage.PublishCraft
import app.init.tasks.HardwareInitializer
import app.log.AppLogger
import app.publish.manager.PublishSessionStore
import com.zensarel.hlg.model.publish.PublishResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import publish.draft.Craft
import retrofit2.Response

class PublishVideoSuccess(private val service: PublishService, private val craftId: Long, private val sessionId: String, private val craft: Craft,private val isDraft:Boolean) {
    
    suspend operator fun invoke(response: Response<PublishResp>) {
        // This is null when the response has no body, and that null is carried into the event
        // bundle and into publishWorkDone.
        val itemId = response.body()?.itemId
        AppLogger.log("publishVideo success craftId $craftId sessionId $sessionId")
        // 删除草稿
        if (craftId != -1L) {
            // This is skipped when craftId is -1. The completion callback is empty, so the result
            // of the delete is not checked.
            PublishCraft.deleteCraft(craftId) { }
        }
        // 清除本地列表
        PublishSessionStore.clearPublishList(craftId)
        HardwareInitializer.initDeviceIds()
        
        // Only media types 1 and 2 report anything. Any other value ends the call after the
        // cleanup above.
        when(craft.mediaType){
            1 -> {
                val option1 = Bundle().apply {
                    putString("work_id", itemId)
                    putInt("work_type", craft.mediaType)
                    // This counts only the items whose mediaType matches the branch. For example,
                    // items of types 1, 1 and 2 give a file_num of 2 here.
                    putInt("file_num", craft.publishActivityListModel.items.filter { it.mediaType == 1 }.size)
                    putString("task_id", craft.creationId)
                    putBoolean("is_success_release", true)
                    putBoolean("is_draft", isDraft)
                }

                EventReporter.reportLogEvent(
                    "RELEASE_DONE_TOAST",
                    "2069127",
                    option1
                )
            }
            2 -> {
                val option1 = Bundle().apply {
                    putString("work_id", itemId)
                    putInt("work_type", craft.mediaType)
                    putInt("file_num", craft.publishActivityListModel.items.filter { it.mediaType == 2 }.size)
                    putString("task_id", craft.creationId)
                    putBoolean("is_success_release", true)
                    putBoolean("is_draft", isDraft)
                }
                EventReporter.reportLogEvent(
                    "RELEASE_DONE_TOAST",
                    "2069127",
                    option1
                )
                craft.creationId?.let {
                    // This runs on GlobalScope, so invoke returns without waiting for it, and any
                    // failure inside it is not seen by this caller.
                    GlobalScope.launch(Dispatchers.IO) {
                        service.publishWorkDone(it, itemId)
                    }
                }

            }
        }

    }
}
