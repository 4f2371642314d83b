/*
 * Holds one process-wide review flag that any code can read or write.
 */
package app.album.mapping

object ReviewState {
    var isEnabled: Boolean = false
}
