/*
 * Fixed strings for the download module. GTAG prefixes the log tags, so DownloadUtils logs as
 * "[RMDownload] Utils".
 */
package com.kwai.middleware.resourcemanager.download.util

object Consts {

    const val GTAG = "[RMDownload] "

    const val RESOLVE_CDN_EMPTY_STR = "resolved cdn list is empty"
    const val DOWNLOAD_ID_EXISTS = "download id exists"
    const val URL_LIST_EMPTY = "url list is empty"

    const val HOST = "HOST"

    const val DOWNLOAD_ID_PREFIX = "AUTO#"

    const val ERROR_CODE_MSG = "error_code: "

    const val MD5_NOT_MATCH = "md5 is not matched"

}
