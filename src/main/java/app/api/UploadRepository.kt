/*
 * Uploads a local image via KSUploaderKit and suspends until UploadCallback returns the resulting
 * string.
 */
package app.api

import android.content.Context
import app.util.PublishUtil
import com.kwai.video.ksuploaderkit.KSUploaderKit
import com.kwai.video.ksuploaderkit.KSUploaderKitCommon
import com.kwai.video.ksuploaderkit.KSUploaderKitConfig
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UploadRepository {
    // 上传获取上传token
    suspend fun uploadImage(
        context: Context,
        path: String
    ): String = withContext(Dispatchers.IO) {
        // The signature is held in a Ref so the same holder can be passed to the callback.
        val token = Ref.ObjectRef<String>()
        // Fetched inside the IO context, so a blocking lookup stays off the caller's thread.
        token.element = PublishUtil.getPublishSignature()
        val config = KSUploaderKitConfig(
            token.element,
            path,
            KSUploaderKitCommon.MediaType.Image
        )
        // Suspends on the IO dispatcher until UploadCallback resumes or throws.
        suspendCoroutine {
            val uploaderKit = KSUploaderKit(context, config)
            // The listener is set before startUpload so completion reaches the continuation.
            uploaderKit.setEventListener(
                UploadCallback(it, context, token)
            )
            uploaderKit.startUpload()
        }
    }
}
