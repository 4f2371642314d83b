/*
 * Reports a failed publish: it logs the ids, sends an error event with the HTTP status and error
 * body, and then passes the failure to PublishService.reportError with the same ids, draft flag
 * and craft.
 */
package com.zensarel.hlg.ui.publish

import analytics.Tristana as AnalyticsLogger
import app.log.AppLogger
import com.zensarel.hlg.model.publish.PublishResp
import publish.draft.Craft
import retrofit2.Response

class PublishVideoFailure(private val service: PublishService, private val craftId: Long, private val sessionId: String, private val isDraft:Boolean, private val craft: Craft) {
    
    suspend operator fun invoke(response: Response<PublishResp>?) {
        AppLogger.log("publishVideo failure craftId $craftId sessionId $sessionId")
        
        val analyticsLogger = AnalyticsLogger
        val extras = analyticsLogger.collectExtras()

        // With a null response, or no error body, the extra becomes the text "null", because
        // toString on a null value returns that.
        extras["error_status_code"] = response?.code().toString()
        extras["error_message"] = response?.errorBody()?.string().toString()

        analyticsLogger.sendLog("hlg_publish_error", extras, service)
        PublishService.reportError(service, craftId, sessionId,isDraft,craft)

    }
}
