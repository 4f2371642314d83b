package app.feedback.ui

import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.model.openApi.team.TypeModel
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

/**
 * Fills the editType spinner from the loaded types. A null list leaves the spinner untouched.
 */
class TypeSpinnerObserver(val activity: FeedBackActivity): Observer<List<TypeModel>> {
    /**
     * This method is called when the types are loaded.
     * Only the types whose name matches the configured string are put into the type spinner.
     * @param [teams] type items for the type spinner.
     */
    override fun onChanged(teams: List<TypeModel>?) {
        teams?.let {
            val typeIds: MutableList<String> = mutableListOf()
            val typeNames: MutableList<String> = mutableListOf()

            for (team in teams) {
                if (team.typeName.toString().equals(activity.getString(R.string.no_permission_team))) {
                    // Matches go to index 0, so ids and names keep the same positions but end up
                    // in reverse server order. Each match overwrites the contact info, so the last
                    // match wins.
                    typeIds.add(0, team.typeId.toString())
                    typeNames.add(0, team.typeName.toString())
                    activity.contactInfo = team.typeId.toString()
                }
            }
            val teamAdapter = ArrayAdapter(activity, R.layout.simple_spinner_item, typeNames)
            teamAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)

            // 设置背景的颜色
            activity.findViewById<AppCompatSpinner>(R.id.editType).setBackgroundColor(0)
            activity.findViewById<AppCompatSpinner>(R.id.editType).adapter = teamAdapter
            // The listener gets both lists so a selected position maps back to its type id.
            activity.findViewById<AppCompatSpinner>(R.id.editType).onItemSelectedListener =
                FeedBackProjectSelectListener(ArrayList(typeIds), ArrayList(typeNames), this)
        }
    }


}
