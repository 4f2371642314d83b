/*
 * Immutable value pairing a channel string with a time and flag.
 */
package app.share

data class ShareBreatheModel(
    val channel: String,
    val time: Int,
    val isBreathe: Boolean
)
