/*
 * Handles each loaded section list in one of two modes, chosen by the activity's feedbackEnabled
 * flag. In the first mode it builds the options, a prompt with id "0" followed by the kept
 * sections, and stores them on the activity. In the second mode it rebuilds the lists the same way
 * and submits only if they equal the stored ones; otherwise it stores and shows the new options. A
 * section named "Configuring" stops either mode early.
 */
package app.feedback.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.model.openApi.team.SectionModel
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

class SectionObserver(val activity: FeedBackActivity): Observer<List<SectionModel>> {
    /**
     * This method is called when the sections are loaded.
     * On the first load the section options are filled; on a later load the feedback
     * is submitted if the sections did not change.
     * @param [projects] section items for the section spinner.
     */
    override fun onChanged(projects: List<SectionModel>?) {
        projects?.let {
            val sectionIds: MutableList<String> = mutableListOf()
            val sectionNames: MutableList<String> = mutableListOf()

            sectionIds.clear()
            sectionNames.clear()
            // Index 0 carries id "0" in every branch, so real sections start at index 1.
            sectionIds.add("0")
            sectionNames.add("请选择问题分类")

            if (activity.feedbackEnabled!!) {
                for (project  in projects) {
                    if(project.sectionName.equals("Configuring")) {
                        sectionIds.clear()
                        sectionNames.clear()
                        sectionIds.add("0")
                        sectionNames.add("任务列表正在配置，请稍后重试")
                        activity.setSectionOptions(sectionNames, sectionIds)
                        val toast = Toast.makeText(activity, "任务列表正在配置，请稍后重试", Toast.LENGTH_SHORT)
                        toast.show()
                        activity.onBackPressed()
                        return
                    }
                    // Sections whose names contain the fixed marker text are left out of the
                    // options.
                    if(!project.sectionName.toString().contains("迭代")){
                        sectionIds.add(project.sectionId.toString())
                        sectionNames.add(project.sectionName.toString())
                    }
                }
                // These stored lists are the baseline that the later comparison checks against.
                activity.sectionNames = sectionIds
                activity.stageItems = sectionNames
                activity.setSectionOptions(sectionNames, sectionIds)
            } else {
                for (project  in projects) {
                    // Here it only ends loading and shows a toast, staying on the screen.
                    if(project.sectionName.equals("Configuring")) {
                        activity.setLoading()
                        val toast = Toast.makeText(activity, activity.getString(R.string.task_list_error), Toast.LENGTH_SHORT)
                        toast.show()
                        return
                    }
                    if(!project.sectionName.toString().contains("迭代")){
                        sectionIds.add(project.sectionId.toString())
                        sectionNames.add(project.sectionName.toString())
                    }
                }
                // List equality compares contents in order, so a renamed, reordered, added or
                // removed section counts as a change, e.g. ids [0,5,7] versus [0,7,5].
                if (activity.sectionNames != sectionIds || activity.stageItems != sectionNames) {
                    activity.setLoading()
                    val toast = Toast.makeText(activity, activity.getString(R.string.task_list_change), Toast.LENGTH_SHORT)
                    toast.show()
                    activity.sectionNames = sectionIds
                    activity.stageItems = sectionNames
                    activity.setSectionOptions(sectionNames, sectionIds)
                } else {
                    // Only identical lists lead to submission.
                    activity.submit()
                }
            }
        }
    }


}
