/*
 * Immutable value holding the fromLongLink flag for a follow refresh.
 */
package app.follow.model

data class FollowRefresh(
    val fromLongLink: Boolean
)
