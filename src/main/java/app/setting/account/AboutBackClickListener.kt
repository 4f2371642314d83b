/*
 * Click handler on the about screen that hands every click to the activity's back-press handling.
 */
package app.setting.account

import android.view.View
import com.zensarel.hlg.ui.setting.AboutActivity

class AboutBackClickListener(private val activity: AboutActivity) : View.OnClickListener {
 override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
