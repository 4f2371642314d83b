/*
 * A single shared click listener whose onClick does nothing.
 */
package app.feedback.ui

import android.view.View

object IdleClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
