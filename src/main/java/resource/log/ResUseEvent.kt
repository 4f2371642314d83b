/*
 * The JSON payload for one resource-use record; callTime is milliseconds since ResourceLogger
 * started, and requested tells whether the id was in requestedIds.
 */
package resource.log

import com.google.gson.annotations.SerializedName

data class ResUseEvent(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("downloaded") val downloaded: Boolean,
    @SerializedName("requested") val requested: Boolean,
    @SerializedName("call_time") val callTime: Long
)
