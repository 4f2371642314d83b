/*
 * Shows the bottom bar's message dot only when the value is true. False and null both hide it. The
 * fragment's view must exist when this is called.
 */
package app.main.observer

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.navigation.bottom.BottomGuideBar
import com.zensarel.hlg.ui.main.MainFragment

class MainFragmentMessageDotObserver(private val fragment: MainFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value == true) {
            fragment.requireView().findViewById<BottomGuideBar>(ViewIds.bottomBar).messageBar.showMessageDot()
        } else {
            fragment.requireView().findViewById<BottomGuideBar>(ViewIds.bottomBar).messageBar.hideMessageDot()
        }
    }
}
