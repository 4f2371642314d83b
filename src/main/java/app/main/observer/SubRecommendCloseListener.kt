/*
 * Closes the sub-recommend activity by calling finish() when the attached view is clicked.
 */
package app.main.observer

import android.view.View
import com.zensarel.hlg.ui.main.SubRecommendActivity

class SubRecommendCloseListener(private val activity: SubRecommendActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
