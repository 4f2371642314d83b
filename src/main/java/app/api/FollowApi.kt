/*
 * Toggles following a user: it picks a target status from the current one, publishes it to the app
 * store before any network work, then awaits the follow manager's add or delete call on the IO
 * dispatcher. Failures are logged as follow_error, the store is reset to the original status, and
 * the exception is rethrown.
 */
package app.api

import android.content.Context
import analytics.Tristana as AnalyticsLogger
import app.common.ServerConfig
import app.follow.model.FollowStatus
import app.interaction.action.FollowActionUpdate
import app.redux.AppStoreHolder
import com.kwai.middleware.artorias.KMAFollowManager
import com.kwai.middleware.artorias.db.entity.KMAContact
import com.kwai.middleware.azeroth.utils.Callback
import com.kwai.middleware.ztrelation.model.RelationAddResponse
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.base.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object FollowApi {

    /**
     * Callers must be in a coroutine; a null context only skips the extra InterestApi report, not
     * the follow itself.
     */
    suspend fun follow(uid: String, state: FollowStatus, context: Context? = null) {
        try {
            // For example, followMeStatus 0 with followStatus 0 gives 1 and with followStatus 1
            // gives 2, both of which follow; followMeStatus 1 or 2 gives 0, which unfollows; any
            // other value is kept and no network call is made.
            val targetStatus = when (state.followMeStatus) {
                0 -> {
                    context?.let {
                        InterestApi.createApi()
                            .follow(
                                ServerConfig.AppInfo.getDeviceId(it),
                                UserManager.instance.getUserId(),
                                uid
                            )
                    }
                    if (state.followStatus == 0) 1 else 2
                }
                1, 2 -> 0
                else -> state.followMeStatus
            }
            // The store is updated optimistically here, so the UI changes before the server
            // confirms.
            AppStoreHolder.store
                .dispatch(FollowActionUpdate(uid, state.copy(followMeStatus = targetStatus)))
            // 目标状态为 0 时取消关注，为 1、2 时关注
            when (targetStatus) {
                0 -> {
                    // uid.toLong() throws for a non-numeric uid, which lands in the catch block
                    // just like a network failure.
                    unfollowUser(uid.toLong())
                }
                1, 2 -> {
                    followUser(uid.toLong())
                }
            }
        } catch (e: Throwable) {
            AnalyticsLogger.instance.apply {
                sendLog(
                    "follow_error",
                    collectExtras().apply { put("error_message", e.toString()) },
                    MainAppLike.getContext()
                )
            }
            // Dispatching the unchanged state undoes the optimistic update made above.
            AppStoreHolder.store.dispatch(FollowActionUpdate(uid, state.copy()))
            throw e
        }
    }

    /**
     * Suspends until the delete-relation callback fires; a callback error is rethrown from the
     * suspension point.
     */
    suspend fun unfollowUser(userId: Long) = withContext(Dispatchers.IO) {
        return@withContext suspendCoroutine<KMAContact> { continuation ->
            KMAFollowManager.get("video").deleteFollowRelation(
                userId,
                object : Callback<KMAContact> {
                    override fun onSuccess(contact: KMAContact?) {
                        continuation.resume(contact as KMAContact)
                    }

                    override fun onFailure(throwable: Throwable) {
                        continuation.resumeWithException(throwable)
                    }
                })
        }
    }

    suspend fun followUser(userId: Long) = withContext(Dispatchers.IO) {
        return@withContext suspendCoroutine<RelationAddResponse> { continuation ->
            KMAFollowManager.get("video").follow(userId, 1, null, "请求加好友", null,
                object : Callback<RelationAddResponse> {
                    override fun onSuccess(response: RelationAddResponse?) {
                        continuation.resume(response as RelationAddResponse)
                    }

                    override fun onFailure(throwable: Throwable) {
                        continuation.resumeWithException(throwable)
                    }
                })
        }
    }
}
