/*
 * Switches the long-video tab between its content container and its network error view each time
 * the observed Boolean changes, so it must only fire while the fragment has a view.
 */
package app.discovery

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.discovery.LongVideoTabFragment

class ContentErrorObserver (val fragment: LongVideoTabFragment) :Observer<Boolean>{
    override fun onChanged(error:Boolean?) {
        // Only an explicit true shows the content container and hides the error view; false and
        // null both take the other branch.
        if (error==true) {
            fragment.requireView().findViewById<LinearLayout>(ViewIds.contentContainer).visibility = View.VISIBLE
            fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorView).visibility = View.GONE
        } else {
            fragment.requireView().findViewById<LinearLayout>(ViewIds.contentContainer).visibility = View.GONE
            fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorView).visibility = View.VISIBLE
        }
    }

}
