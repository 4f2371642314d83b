/*
 * Applies each background alpha value to the bottom guide bar. The bar is looked up in the
 * fragment's view on every call, so that view must exist.
 */
package app.main.observer

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.navigation.bottom.BottomGuideBar
import com.zensarel.hlg.ui.main.MainFragment

class MainFragmentBgAlphaObserver(private val fragment: MainFragment) : Observer<Float> {
    override fun onChanged(value: Float) {
        fragment.requireView().findViewById<BottomGuideBar>(ViewIds.bottomBar).setBgAlpha(value)
    }
}
