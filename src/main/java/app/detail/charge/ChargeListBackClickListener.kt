/*
 * Click listener that hands every click to the activity's back-press handling.
 */
package app.detail.charge

import android.view.View
import com.zensarel.hlg.ui.detail.ChargeListActivity

class ChargeListBackClickListener(private val activity: ChargeListActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
