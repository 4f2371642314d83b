// Stands in for the log-upload SDK's listener with optional callbacks (onSuccess / onFailure / onProgress),
// as the feedback screen implements it; it is the log SDK's lib.core.logger.UploadListener, whose
// onError reports through onFailure.
package com.upload.listener

interface UploadListener : lib.core.logger.UploadListener {
    override fun onSuccess() {}

    fun onFailure(code: Int, message: String) {}

    override fun onProgress(progress: Long, total: Long) {}

    override fun onError(errorCode: Int, errorMsg: String) {
        onFailure(errorCode, errorMsg)
    }
}
