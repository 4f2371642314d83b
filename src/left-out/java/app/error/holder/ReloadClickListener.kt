/*
 * Sends a click on the reload view to the activity's reload method, whichever view was clicked.
 */
package app.error.holder

import android.view.View
import com.zensarel.hlg.ui.setting.errorManager.ErrorManagerActivity

class ReloadClickListener(
    val activity: ErrorManagerActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.reload()
    }
}
