/*
 * On a spinner selection, writes the entries at the same position in two parallel lists into the
 * activity reached through the controller.
 */
package app.feedback.ui

import android.view.View
import android.widget.AdapterView
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

class FeedBackProjectSelectListener(
    private val projectCodeServers: ArrayList<*>,
    private val projectCodeList: ArrayList<*>,
    private val controller: TypeSpinnerObserver
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Both lists must be at least as long as the spinner and must hold strings, or the index
        // or the cast throws.
        controller.activity.contactInfo = projectCodeServers[position] as String
        controller.activity.bugCategory = projectCodeList[position] as String
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
