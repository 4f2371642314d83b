/*
 * Passes a click on to the wrapped listener unless the view binder intercepts it.
 */
package view.intercept

import android.view.View
import com.kuaishou.viewbinder.IViewBinder

class ClickListenerWrapper(
    private val viewBinder: IViewBinder?,
    private val listener: View.OnClickListener
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null binder or a false result both let the click through.
        if (viewBinder?.onInterceptUserEvent(v, null, false) != true) {
            listener.onClick(v)
        }
    }
}
