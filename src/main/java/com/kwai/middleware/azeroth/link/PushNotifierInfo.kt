package com.kwai.middleware.azeroth.link

import com.google.gson.annotations.SerializedName as c_2

class PushNotifierInfo {
    @c_2("action")
    var action = ""

    @c_2("extraData")
    var extraData = ""

    /**
     * Exact, case-sensitive match. The empty default action yields false.
     */
    val isUploadLogAction: Boolean
        get() = ACTION_UPLOAD_LOG == action

    companion object {
        const val ACTION_UPLOAD_LOG = "uploadlog"
    }
}
