/*
 * Makes a click on the back view act like the system back action by calling the activity's
 * onBackPressed.
 */
package app.error.holder

import android.view.View
import com.zensarel.hlg.ui.setting.errorManager.ErrorManagerActivity

class BackClickListener(
    val activity: ErrorManagerActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
