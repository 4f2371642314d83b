/*
 * Mutable integer follow status for a hashtag, defaulting to 1, not zero.
 */
package app.follow.model

data class HashTagFollowStatus(var followStatus: Int = 1)
