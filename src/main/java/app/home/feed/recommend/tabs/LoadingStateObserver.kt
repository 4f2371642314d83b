/*
 * Shows either the recommend fragment's content container or its network error view, depending on
 * a Boolean load result like the one RecommendTabViewModel puts in its loading LiveData.
 */
package app.home.feed.recommend.tabs

import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.main.content.feed.recommend.RecommendFragment

class LoadingStateObserver<T>(
    private val fragment: RecommendFragment
) : Observer<Boolean> {
    // Shows the content on a successful load, otherwise the network error view
    override fun onChanged(t: Boolean?) {
        // A null value counts as failure, because only an exact true takes this branch;
        // requireView throws if the fragment has no view at that moment.
        if (t == true) {
            fragment.requireView().findViewById<LinearLayout>(ViewIds.contentContainer).isVisible =
                true
            fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorView).isVisible =
                false
        } else {
            fragment.requireView().findViewById<LinearLayout>(ViewIds.contentContainer).isVisible =
                false
            fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorView).isVisible =
                true
        }
    }
}
