/*
 * A shared click listener that ignores every click, for use wherever a listener is required.
 */
package app.discovery

import android.view.View

val NoOpClickListener = View.OnClickListener {
    // No operation
}
