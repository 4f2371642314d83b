/*
 * Shows a short toast for the outcome of the removal request, using a context three outer levels
 * up.
 */
package app.share

import android.widget.Toast
import com.kwai.middleware.azeroth.utils.Callback

class BlackListRemoveCallback(val outer: UnbanConfirmCallback) : Callback<Boolean> {
    override fun onSuccess(t: Boolean) {
        val toast = Toast.makeText(outer.outer.outer.context,
            outer.outer.outer.context.getString(2131827651),
            Toast.LENGTH_SHORT)
        toast.show()
        // Unlike the add path, success does not resync relations here; it only runs the optional
        // ban-state callback.
        outer.outer.outer.banStateChangeCallback?.invoke()
    }

    override fun onFailure(throwable: Throwable) {
        val toast = Toast.makeText(outer.outer.outer.context,
            outer.outer.outer.context.getString(2131827650),
            Toast.LENGTH_SHORT)
        toast.show()
    }
}
