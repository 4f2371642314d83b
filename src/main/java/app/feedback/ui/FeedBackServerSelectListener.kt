/*
 * Sets the activity's section to the environment name chosen in the server spinner.
 */
package app.feedback.ui

import android.view.View
import android.widget.AdapterView
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

class FeedBackServerSelectListener(private val activity: FeedBackActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The list is rebuilt from config on every selection, so positions only match if the
        // spinner was filled by getEnvironmentList with the same serviceId.
        activity.section = ServerListProvider.getEnvironmentList(activity.serviceId)[position]
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
