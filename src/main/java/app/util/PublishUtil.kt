/*
 * Obtains an upload signature from the signature API and runs an upload speed test with it on the
 * IO dispatcher; doCapeTest catches and prints any Exception, so its callers see no failure.
 */
package app.util

import app.api.VideoSignatureApi
import com.kwai.video.ksuploaderkit.KSUploaderKitCommon
import com.kwai.video.ksuploaderkit.speedtester.KSSpeedTestKit
import com.zensarel.hlg.MainAppLike
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object PublishUtil {

    suspend fun doCapeTest() {
        withContext(Dispatchers.IO) {
            try {
                val signature = getPublishSignature()
                KSSpeedTestKit.getInstance(MainAppLike.getContext())
                    .startTestSpeed(
                        null, signature,
                        KSUploaderKitCommon.ServiceType.MediaCloud
                    )
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    suspend fun getPublishSignature() : String? {
        val resp = VideoSignatureApi.createApi().getSignature()
        // The response is already in hand, so the continuation resumes at once. The body's
        // uploadSignature becomes the return value, and a failed response or a missing body is
        // thrown to the caller as an error with the message "get signature failed".
        return suspendCoroutine { continuation ->
            if (resp.isSuccessful) {
                // A successful response without a body fails
                resp.body()?.let { continuation.resume(it.uploadSignature) }
                    ?: continuation.resumeWithException(Exception("get signature failed"))
            } else {
                continuation.resumeWithException(Throwable("get signature failed"))
            }
        }
    }
}
