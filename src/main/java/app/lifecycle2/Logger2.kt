/*
 * Shared log entry point called by the database and lifecycle helpers.
 */
package app.lifecycle2

object Logger2 {

    fun log(message: String) {
    }

}
