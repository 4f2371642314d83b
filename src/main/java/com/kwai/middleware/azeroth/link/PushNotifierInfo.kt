/*
 * Push notifier payload mapped by Gson. isUploadLogAction is true only when action exactly matches
 * uploadlog, case-sensitively.
 */
package com.kwai.middleware.azeroth.link

import com.google.gson.annotations.SerializedName

class PushNotifierInfo {
    @SerializedName("action")
    var action = ""

    @SerializedName("extraData")
    var extraData = ""

    val isUploadLogAction: Boolean
        get() = ACTION_UPLOAD_LOG == action

    companion object {
        const val ACTION_UPLOAD_LOG = "uploadlog"
    }
}
