/*
 * Bridges the Azeroth remove-follow callback, which yields the affected KMAContact, into a
 * coroutine by resuming the held continuation.
 */
package app.api

import com.kwai.middleware.artorias.db.entity.KMAContact
import com.kwai.middleware.azeroth.utils.Callback
import kotlin.coroutines.Continuation

// 删除关注适配层：将 Azeroth 的 Callback<KMAContact> 结果交给协程
class FollowDeleteCallback(private val continuation: Continuation<KMAContact>) : Callback<KMAContact> {
    override fun onSuccess(it: KMAContact) { continuation.resumeWith(Result.success(it)) }
    override fun onFailure(error: Throwable?) {
        // Null errors get a fallback Throwable, so resumption carries a non-null failure.
        continuation.resumeWith(Result.failure(error ?: Throwable("follows delete failed")))
    }
}
