/*
 * Drives the publish flow for a draft by checking the requested craft and session against
 * PublishSessionStore and against the publish state and progress held in the app store. From that
 * it decides whether to cancel, resume or restart. It then starts PublishService with the ids and
 * a publish_type extra. startProcess sends type 0, while startPublish picks -1 or 1 or returns
 * early. The cancel helpers dispatch a CANCEL state, flip the session's cancel flag and stop
 * render jobs on an IO coroutine. cancelProcessAll reads the current session info, so cancelling
 * has to happen before beginSession replaces that info.
 */
package app.publish.manager

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.craft.storage.PublishCraft
import app.interaction.action.PublishStateUpdateAction
import app.redux.AppStoreHolder
import com.kwai.video.clipkit.post.ClipPostManager
import com.zensarel.hlg.model.publish.PublishStateType
import com.zensarel.hlg.ui.publish.PublishService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

object PublishManager {

    /**
     * 启动草稿预处理
     */
    fun startProcess(
        context: Context,
        craftId: Long?,
        sessionId: String?,
        isFirstPublish: Boolean?,
        isDraft: Boolean?
    ) {
        Timber.tag("startProcess start craftId $craftId sessionId $sessionId")
        // Both ids are needed to identify a session; without them no service is started.
        if (craftId == null || sessionId == null) {
            Timber.tag("startProcess start return craftId == null || sessionId == null")
            return
        }

        // For the same craft and session, work is restarted only if cancelPendingStart finds a
        // CANCEL below progress 95 and clears the cancel flag. Otherwise the running job is left
        // alone and nothing is sent.
        if (PublishSessionStore.isCurrentSession(craftId, sessionId)) {
            if (!cancelPendingStart()) {
                return
            }
        } else {
            //开启新会话，会取消之前在执行的任务
            cancelStartingPublish()
        }

        // 开启新会话
        PublishSessionStore.beginSession(craftId, sessionId)

        val intent = Intent(context, PublishService::class.java).apply {
            putExtras(
                bundleOf(
                    "craftId" to craftId,
                    "session_id" to sessionId,
                    "first_publish" to isFirstPublish,
                    "is_draft" to isDraft,
                    "publish_type" to 0
                )
            )
        }
        context.startService(intent)
    }

    /**
     * 开始发布
     */
    fun startPublish(
        context: Context,
        craftId: Long?,
        sessionId: String?,
        isFirstPublish: Boolean?,
        isDraft: Boolean? = false
    ) {
        Timber.tag(
            "startPublish start craftId $craftId sessionId $sessionId currentState ${
                AppStoreHolder.store.state.publishState?.currentState
            } " +
                    "process ${AppStoreHolder.store.state.publishProgressState?.progress}"
        )
        // A request for another craft or session always takes the last branch: it cancels any
        // START in progress and sends type -1.
        val currentSession = PublishSessionStore.isCurrentSession(craftId, sessionId)

        //发布类型  -1第一次发布 0预处理 1发布
        val publishType: Int
        if (currentSession) {
            // Example for the same session: START at progress 40 only marks the session active and
            // returns. START at 95 resends with type 1 if a cancel is pending, and otherwise marks
            // active and returns. START above 95, or any state not listed, sends nothing.
            when (AppStoreHolder.store.state.publishState?.currentState) {
                PublishStateType.START -> {
                    val process = AppStoreHolder.store.state.publishProgressState?.progress ?: 0
                    if (process < 95) {
                        //打开发布弹窗
                        PublishSessionStore.markActive()
                        Timber.tag("startPublish openPublish craftId $craftId sessionId $sessionId")
                        return
                    } else if (process == 95) {
                        if (PublishSessionStore.isCancelPending()) {
                            //存在取消，重新上传
                            publishType = 1
                        } else {
                            PublishSessionStore.markActive()
                            Timber.tag("startPublish openPublish craftId $craftId sessionId $sessionId")
                            return
                        }
                    } else {
                        return
                    }
                }

                PublishStateType.CANCEL -> {
                    //重新第一次发布
                    publishType = -1
                    //开启新的会话
                    PublishSessionStore.beginSession(craftId, sessionId)
                }

                // ERROR restarts as a first publish (-1) unless progress is exactly 95 with a
                // cancel pending, in which case it is resent as type 1. Progress above 95 returns
                // without sending.
                PublishStateType.ERROR -> {
                    //处理发布逻辑，重新发布
                    val process = AppStoreHolder.store.state.publishProgressState?.progress ?: 0
                    if (process < 95) {
                        publishType = -1
                        //开启新的会话
                        PublishSessionStore.beginSession(craftId, sessionId)
                    } else if (process == 95) {
                        if (PublishSessionStore.isCancelPending()) {
                            publishType = 1
                        } else {
                            //处理发布逻辑
                            publishType = -1
                            //开启新的会话
                            PublishSessionStore.beginSession(craftId, sessionId)
                        }
                    } else {
                        return
                    }
                }

                PublishStateType.NORMAL -> {
                    //处理发布逻辑
                    publishType = -1
                    //开启新的会话
                    PublishSessionStore.beginSession(craftId, sessionId)
                }

                else -> {
                    return
                }
            }
        } else {
            //cancel
            cancelStartingPublish()
            //发布逻辑处理
            publishType = -1
            //开启新的会话
            PublishSessionStore.beginSession(craftId, sessionId)
        }

        // Unlike startProcess, a null craftId or sessionId is not rejected here and is passed to
        // the service as it is.
        val intent = Intent(context, PublishService::class.java).apply {
            putExtras(
                bundleOf(
                    "craftId" to craftId,
                    "session_id" to sessionId,
                    "first_publish" to isFirstPublish,
                    "is_draft" to isDraft,
                    "publish_type" to publishType
                )
            )
        }
        context.startService(intent)
    }

    /**
     * 取消发布
     */
    fun cancelPublish() {
        // Only changes the store state; render jobs and the session's cancel flag are handled by
        // cancelStartingPublish and cancelProcessAll.
        AppStoreHolder.store.dispatch(PublishStateUpdateAction(PublishStateType.CANCEL))
    }

    /**
     * 处理启动发布逻辑阶段的取消，此阶段只需要切换取消状态即可
     */
    fun cancelPendingStart(): Boolean {
        // True only when a cancel was dispatched before progress reached 95. The cancel flag is
        // then reset so the same session can run again.
        if (AppStoreHolder.store.state.publishState?.currentState == PublishStateType.CANCEL &&
            (AppStoreHolder.store.state.publishProgressState?.progress ?: 0) < 95
        ) {
            PublishSessionStore.setCancelled(false)
            return true
        }
        return false
    }

    /**
     * 取消正在进行的发布，并派发取消状态
     */
    fun cancelStartingPublish() {
        // Does nothing unless a publish is in START. Below progress 95 the job is also cancelled
        // locally, by flagging the session and cancelling its render jobs. At 95 or above only the
        // CANCEL state is dispatched.
        if (AppStoreHolder.store.state.publishState?.currentState == PublishStateType.START) {
            //小于95,走本地取消逻辑
            if ((AppStoreHolder.store.state.publishProgressState?.progress ?: 0) < 95) {
                PublishSessionStore.setCancelled(true)
                cancelProcessAll()
            }
            cancelPublish()
        }
    }

    /**
     * 取消当前会话的所有渲染任务
     */
    fun cancelProcessAll() {
        // The info object is captured now, so the coroutine cancels the session that was current
        // at call time even if beginSession replaces it meanwhile.
        PublishSessionStore.getCurrentInfo().also { info ->
            info.craftId?.let { craftId ->
                CoroutineScope(Dispatchers.IO).launch {
                    // The craft is loaded off the main thread; a missing craft or activity list
                    // cancels nothing.
                    val craft = PublishCraft.getCraftById(craftId)
                    craft?.publishActivityListModel?.list?.forEach {
                        if (it.mediaType == 2) {
                            val itemId = craft.itemId
                            if (!itemId.isNullOrEmpty()) {
                                //取消渲染服务
                                ClipPostManager.getInstance().cancel(info.sessionId)
                            }
                        }
                    }
                }
            }
        }
    }

}
