/*
 * Pairs an OkHttp request with a Long delay value.
 */
package app.network.cache

import okhttp3.Request

data class DelayModel(
    val request: Request,
    val delay: Long,
)
