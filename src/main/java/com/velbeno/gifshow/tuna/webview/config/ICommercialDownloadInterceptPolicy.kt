/*
 * Policy hook that receives a download's URL, user agent, content disposition, MIME type, length
 * and a model, and returns a Boolean decision.
 */
package com.velbeno.gifshow.tuna.webview.config

interface ICommercialDownloadInterceptPolicy<MODEL : IPolicyDataModel?> {
    fun onDownloadIntercept(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
        model: MODEL
    ): Boolean
}
