/*
 * For each search text, asks the view model for schools with request type 0 and the trimmed name.
 * It then shows the no-selection text and the divider only when the text is empty.
 */
package app.profile.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.profile.ChooseSchoolActivity

//监听搜索框文字变化
class SchoolSearchObserver(val activity: ChooseSchoolActivity) : Observer<String> {
    override fun onChanged(it: String?) {
        activity.viewModel.requestSchoolList(requestType = 0,schoolName = it!!.trim())
        // The check uses the untrimmed text, so a search of only spaces requests an empty name yet
        // still hides these two views.
        if (it.isEmpty() && it == ""){
            activity.findViewById<AppCompatTextView>(ViewIds.temporaryNoSelect).visibility = View.VISIBLE
            activity.findViewById<AppCompatTextView>(ViewIds.divider).visibility = View.VISIBLE
        }else{
            activity.findViewById<AppCompatTextView>(ViewIds.temporaryNoSelect).visibility = View.GONE
            activity.findViewById<AppCompatTextView>(ViewIds.divider).visibility = View.GONE
        }
    }
}
