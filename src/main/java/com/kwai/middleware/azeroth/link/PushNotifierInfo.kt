package com.kwai.middleware.azeroth.link

import g.n.e.a.c_2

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
