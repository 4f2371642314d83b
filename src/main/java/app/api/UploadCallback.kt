/*
 * Listens to one uploader run and finishes the suspended upload coroutine when the uploader
 * completes. Only onComplete resumes the continuation, so the caller stays suspended until it
 * fires. State changes and upload-finished events do nothing, and progress is only logged.
 */
package app.api

import android.content.Context
import g.N.a.b.stats.RickonTokenReporter
import com.ks.ksuploader.KSUploaderCloseReason
import com.kwai.video.ksuploaderkit.KSUploaderKitCommon
import com.kwai.video.ksuploaderkit.KSUploaderKitEventListener
import com.kwai.video.ksuploaderkit.UploadResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import timber.log.Timber

class UploadCallback(
    private val continuation: Continuation<String>,
    private val parent: Context,
    private val token: Ref.ObjectRef<String>
) : KSUploaderKitEventListener {
    override fun onStateChanged(status: KSUploaderKitCommon.Status?) {

    }

    /**
     * Each call also reports the token outcome through RickonTokenReporter before resuming.
     */
    override fun onComplete(
        status: KSUploaderKitCommon.Status?,
        errorCode: Int,
        errorMsg: String?
    ) {
        Timber.tag("UploadApi").d("onComplete $status $errorCode $errorMsg")
        // Success needs both a non-empty errorMsg and status Success; either a null or empty
        // string, or any other status, counts as failure.
        if (errorMsg.isNullOrEmpty() || status != KSUploaderKitCommon.Status.Success) {
            RickonTokenReporter.reportTokenFailed(parent)
            // The thrown Throwable's message is the error code as text, for example "500".
            continuation.resumeWithException(Throwable(errorCode.toString()))
        } else {
            // On success the errorMsg string is both reported and returned as the upload result.
            RickonTokenReporter.reportTokenFetched(parent, errorMsg)
            continuation.resume(errorMsg)
        }
    }

    override fun onUploadFinished(status: KSUploaderCloseReason?, info: UploadResponse?) {

    }

    override fun onProgress(progress: Double) {
        Timber.tag("UploadApi").d("onProgress $progress")
    }
}
