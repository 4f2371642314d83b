/*
 * Toggles the two views tied to search mode on ChooseSchoolActivity, looking up both views by ID
 * on every change.
 */
package app.profile.listeners

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.profile.ChooseSchoolActivity

/**
 * 选择学校界面可见性观察者
 * 控制临时不选择按钮和分割线的显示/隐藏
 */
class ChooseSchoolVisibilityObserver(private val activity: ChooseSchoolActivity) : Observer<Boolean> {

    override fun onChanged(isSearchMode: Boolean) {
        // True makes both views visible. False sets them to GONE, so they also give up their
        // layout space.
        if (isSearchMode) {
            activity.findViewById<TextView>(ViewIds.temporaryNoSelect).visibility = View.VISIBLE
            activity.findViewById<TextView>(ViewIds.divider).visibility = View.VISIBLE
        } else {
            activity.findViewById<TextView>(ViewIds.temporaryNoSelect).visibility = View.GONE
            activity.findViewById<TextView>(ViewIds.divider).visibility = View.GONE
        }
    }
}
