package app.feedback.ui

import android.view.View
import android.widget.AdapterView

class PriorityItemSelectListener(
    val items: List<String>,
    val spinnerObserver: PriorityObserver
) : AdapterView.OnItemSelectedListener {
    /**
     * This method is called with the selected item of the priority spinner.
     * @param [position] position of the selected item
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Stores the id at the selected position, not the name. items must stay aligned with the
        // spinner's name list.
        spinnerObserver.activity.findStage = items[position]
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
