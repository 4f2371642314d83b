/*
 * Holds the phone number cached by CmApiClient.prefetchMobile after success.
 */
package com.kwai.middleware.openapi.cm.auth

class CmPrefetchInfo {
    @JvmField
    var phoneNum: String = ""
}
