/*
 * Treats true as hiding the bottom area: it turns off paging on the main tab pager and hides the
 * bottom bar and its line. False restores all three. Each call needs the fragment's view to exist.
 */
package app.main.observer

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.components.navigation.bottom.BottomGuideBar
import com.zensarel.hlg.ui.main.MainFragment

class MainFragmentBottomVisibilityObserver(private val fragment: MainFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.requireView().findViewById<FixedViewPager>(ViewIds.mainTabPager).pagingEnabled = !value
        fragment.requireView().findViewById<BottomGuideBar>(ViewIds.bottomBar).isVisible = !value
        fragment.requireView().findViewById<View>(ViewIds.bottomLine).isVisible = value.not()
    }
}
