/*
 * Lets the view binder veto a long click before the wrapped listener sees it.
 */
package view.intercept

import android.view.View
import com.kuaishou.viewbinder.IViewBinder

class LongClickListenerWrapper(
    private val viewBinder: IViewBinder?,
    private val listener: View.OnLongClickListener
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // An intercepted long click returns true, so it counts as consumed; with a null binder,
        // the listener decides.
        return if (viewBinder?.onInterceptUserEvent(v, null, true) == true) {
            true
        } else {
            listener.onLongClick(v)
        }
    }
}
