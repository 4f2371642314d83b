package com.kwai.yoda

/**
 * A failure of the web container's own work (offline packages: PARAMETER_ERROR, STATE_ERROR,
 * DOWNLOAD_ERROR, NETWORK_ERROR, UNZIP_ERROR, PATCH_ERROR, CANCEL, ACTION_ERROR, UNKNOWN), with
 * its type kept for the load records.
 */
class YodaError @JvmOverloads constructor(
    val errorType: String,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message ?: cause?.message, cause) {

    /** The result type a load record reports for this error: its type. */
    fun toResultType(): String = errorType
}
