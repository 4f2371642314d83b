/*
 * Opens the activity's exit dialog when the bound view is clicked.
 */
package app.publish.callbacks

import android.view.View
import com.zensarel.hlg.ui.publish.PublishActivity

internal class PublishClickListener(private val activity: PublishActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.showExitDialog()
    }
}
