/*
 * Fills the priority spinner of the feedback activity whenever a new priority list arrives. Ids
 * and names are collected in the same order, so one spinner position indexes both lists. The names
 * feed the adapter, and the ids go to a PriorityItemSelectListener that maps the chosen position
 * back to an id.
 */
package app.feedback.ui

import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.model.openApi.team.PriorityModel
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

class PriorityObserver(val activity: FeedBackActivity): Observer<List<PriorityModel>> {
    /**
     * This method is called when the priority-module load.
     * In this day, the default selection of priority is the last item of result.
     * @param [priorities] priority items for the priority spinner.
     */
    override fun onChanged(priorities: List<PriorityModel>?) {
        // A null list leaves the spinner as it was.
        priorities?.let {

            val priorityIds: MutableList<String> = mutableListOf()
            val priorityNames: MutableList<String> = mutableListOf()

            for (priority  in priorities) {
                priorityIds.add(priority.priorityId.toString())
                priorityNames.add(priority.priorityName.toString())
            }

            val priorityAdapter = ArrayAdapter(activity, R.layout.simple_spinner_item, priorityNames)
            priorityAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)

            // 设置背景的颜色
            activity.findViewById<AppCompatSpinner>(R.id.editpriorities).setBackgroundColor(0)
            activity.findViewById<AppCompatSpinner>(R.id.editpriorities).adapter = priorityAdapter
            // Preselects the last entry; with three priorities that is position 2.
            activity.findViewById<AppCompatSpinner>(R.id.editpriorities).setSelection(priorityNames.size - 1)
            // The listener receives the ids, not the names.
            activity.findViewById<AppCompatSpinner>(R.id.editpriorities).onItemSelectedListener =
                PriorityItemSelectListener(priorityIds, this)
        }
    }


}
