/*
 * Shows a short toast for the outcome of the add request it is passed to, reaching the context
 * through three levels of outer references.
 */
package app.share

import android.widget.Toast
import com.kwai.middleware.artorias.KMAFriendManager
import com.kwai.middleware.azeroth.utils.Callback
import com.velbeno.utility.R

class BlackListAddCallback(val outer : BanConfirmCallback) : Callback<Boolean> {
    override fun onSuccess(t: Boolean) {
        val toast = Toast.makeText(outer.outer.outer.context,
            outer.outer.outer.context.getString(2131820700),
            Toast.LENGTH_SHORT)
        toast.show()
        // The Boolean result t is not checked, so every success resyncs the "video" relations and
        // then runs the optional ban-state callback.
        KMAFriendManager.get("video").syncRelations()
        outer.outer.outer.banStateChangeCallback?.invoke()
    }

    override fun onFailure(throwable: Throwable) {
        val toast = Toast.makeText(outer.outer.outer.context,
            outer.outer.outer.context.getString(R.string.add_black_list_user_fail),
            Toast.LENGTH_SHORT)
        toast.show()
    }
}
