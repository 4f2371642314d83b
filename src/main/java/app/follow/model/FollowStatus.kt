/*
 * Two mutable integer follow statuses, both zero by default, compared by value.
 */
package app.follow.model

data class FollowStatus(
    var followStatus: Int = 0,
    var followMeStatus: Int = 0,
)
