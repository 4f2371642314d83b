/*
 * Reacts to each new route key by posting a SelectTabTitleRunnable to the activity's top
 * navigation view, so the title update runs later on that view's UI thread.
 */
package app.fans

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.relation.RelationActivity

class TabSelectionObserver(val activity: RelationActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        val view =
            activity.findViewById<TopNavigation>(ViewIds.relationTopTabLayout)
        view.post(SelectTabTitleRunnable(this, value))
    }
}
