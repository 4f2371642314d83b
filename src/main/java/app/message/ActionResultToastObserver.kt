/*
 * Shows a short failure toast when the observed result is false.
 */
package app.message

import android.widget.Toast
import androidx.lifecycle.Observer
import app.common.core.R
import com.zensarel.hlg.ui.im.MessageFragment

class ActionResultToastObserver(
    private val fragment: MessageFragment
) : Observer<Boolean> {
    /** A conversation could not be removed: says so. */
    override fun onChanged(success: Boolean?) {
        // Without a context, as after detaching, nothing is shown; a true or null result shows
        // nothing either.
        val context = fragment.context ?: return
        if (success == false) {
            Toast.makeText(context, R.string.operation_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
