/*
 * On long press, runs the header model's onAction if it is set, and always consumes the event.
 */
package app.feed.epoxy.models

import android.view.View

class ProfileLongClickListener(private val owner: ProfileHeaderModel) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        owner.onAction?.invoke()
        return true
    }
}
