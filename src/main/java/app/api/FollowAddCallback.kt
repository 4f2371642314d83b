/*
 * Bridges the Azeroth add-follow callback into a coroutine, so that onSuccess or onFailure resumes
 * the held continuation with a matching Result.
 */
package app.api

import com.kwai.middleware.azeroth.utils.Callback
import com.kwai.middleware.ztrelation.model.RelationAddResponse
import kotlin.coroutines.Continuation

// 添加关注适配层：将 Azeroth 的 Callback<RelationAddResponse> 结果交给协程
class FollowAddCallback(private val continuation: Continuation<RelationAddResponse>) : Callback<RelationAddResponse> {
    override fun onSuccess(it: RelationAddResponse) {
        continuation.resumeWith(Result.success(it))
    }
    override fun onFailure(error: Throwable?) {
        // A null error becomes a generic Throwable, so the caller still resumes with an exception.
        continuation.resumeWith(Result.failure(error ?: Throwable("follows add failed")))
    }
}
