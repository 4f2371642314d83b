/*
 * Shows short, centered toasts through one reused Toast built from the application context,
 * changing its text instead of making a new toast each time. The platform message TextView id is
 * looked up once and cached in messageViewId. Centering is skipped when the toast has no view or
 * that view has no such id.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

object ToastUtils {

    /** Toast 单例 */
    private var toast: Toast? = null
    private var messageViewId = 0

    fun show(context: Context, message: String?) {
        if (toast == null) {
            toast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT)
        } else {
            toast?.setText(message)
        }
        if (messageViewId == 0) {
            messageViewId = Resources.getSystem().getIdentifier("message", "id", "android")
        }
        (toast!!.view?.findViewById<View>(messageViewId) as TextView?)?.gravity = Gravity.CENTER
        toast!!.show()
    }

    fun showResId(context: Context, resId: Int) {
        if (toast == null) {
            toast = Toast.makeText(context.applicationContext, resId, Toast.LENGTH_SHORT)
        } else {
            toast?.setText(resId)
        }
        if (messageViewId == 0) {
            messageViewId = Resources.getSystem().getIdentifier("message", "id", "android")
        }
        (toast!!.view?.findViewById<View>(messageViewId) as TextView?)?.gravity = Gravity.CENTER
        toast!!.show()
    }
}
