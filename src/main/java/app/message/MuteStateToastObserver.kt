/*
 * Turns each error text given to this observer of the message fragment into a short toast, and
 * skips empty ones.
 */
package app.message

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.im.MessageFragment

class MuteStateToastObserver(
    private val fragment: MessageFragment
) : Observer<String> {
    /** Shows the error text of a failed IM operation. */
    override fun onChanged(errMsg: String?) {
        // A detached fragment has no context, so the text is dropped then.
        val context = fragment.context ?: return
        if (!errMsg.isNullOrEmpty()) {
            Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show()
        }
    }
}
