/*
 * On true, asks GradeManager whether to show its grade prompt for the current route and the
 * current tab's feed type. False, or an unset route, does nothing.
 */
package app.main.observer

import androidx.lifecycle.Observer
import app.common.GradeManager
import com.zensarel.hlg.ui.main.MainFragment

class MainFragmentRouteObserver(private val fragment: MainFragment) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        val containerType = fragment.tabViewModelOf().currentTabLiveData.value?.feedType
        fragment.mainViewModelOf().routeLiveData.value?.let { route ->
            if (it) {
                GradeManager.instance.maybeShowGrade(fragment.requireContext(), route, containerType)
            }
        }
    }
}
