/*
 * Holds the four strings a successful cm login returns; all start empty until CmApiClient.auth
 * sets them.
 */
package com.kwai.middleware.openapi.cm.auth

import com.kwai.middleware.openapi.auth.BaseAuthResponse

class CmAuthResponse : BaseAuthResponse() {
    @JvmField
    var authType: String = ""
    @JvmField
    var authTypeDesc: String = ""
    @JvmField
    var token: String = ""
    @JvmField
    var openId: String = ""

}
