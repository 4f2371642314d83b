package app.common

import java.util.UUID

/**
 * The app's side of a third-party sign-in: the state sent with each request, so that the answer
 * can be matched to it.
 */
object AppInfo {

    /** A new random state for each sign-in request. */
    fun generateState(): String = UUID.randomUUID().toString().replace("-", "")
}
