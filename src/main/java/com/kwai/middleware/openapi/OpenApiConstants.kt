/*
 * Defines shared integer SDK error codes, integer share-type codes and string share-mode names,
 * plus two marker annotations.
 */
package com.kwai.middleware.openapi

class OpenApiConstants {

    companion object {

        /**
         * The SDK error codes are all negative and run from -100 (unknown) to -105.
         */
        const val SDK_ERROR_CODE_NO_APP = -102

        const val SDK_ERROR_CODE_BAD_REQUEST = -101

        const val SDK_UNKNOWN_ERROR = -100

        const val SDK_ERROR_CODE_NOT_SUPPORT = -103

        const val SDK_ERROR_CODE_BAD_RETURN = -104

        const val SDK_ERROR_PREFETCH_EXPIRED = -105


        /**
         * Share types run from 0 (unknown) to 6.
         */
        const val SHARE_TYPE_UNKNOWN = 0

        const val SHARE_TYPE_TEXT = 1

        const val SHARE_TYPE_IMAGE = 2

        const val SHARE_TYPE_VIDEO = 3

        const val SHARE_TYPE_MUSIC = 4

        const val SHARE_TYPE_LINK = 5

        const val SHARE_TYPE_APP = 6

        const val SHARE_MODE_INTENT = "intent"

        const val SHARE_MODE_SDK = "sdk"

        const val SHARE_MODE_AUTO = "auto"

    }

    /**
     * With SOURCE retention, these annotations are dropped at compile time and carry no value
     * checks here.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ShareMode

    @Retention(AnnotationRetention.SOURCE)
    annotation class ShareType
}
