/*
 * Holds an access code, phone number and operator string, all empty by default.
 */
package com.kwai.middleware.openapi.cu.auth

class CuPrefetchInfo {
    @JvmField var accessCode: String = ""
    @JvmField var phoneNum: String = ""
    @JvmField var operator: String = ""
}
