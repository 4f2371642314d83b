/*
 * Sets the fragment's error and empty placeholders to match each emitted feed list state. NORMAL
 * hides both, and EMPTY shows only the empty view. ERROR shows the full error view only when no
 * feeds are loaded; if feeds are already shown it keeps them and shows a short toast. Views are
 * found through requireView, so states must arrive while the fragment has a view.
 */
package app.poi.feed

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.poi.PoiFeedBaseFragment

class PoiFeedStateObserver(private val activity: FragmentActivity, private val fragment: PoiFeedBaseFragment, private val controller: FeedListController): Observer<FeedListState>{
    override fun onChanged(value: FeedListState?) {
        with(fragment){
            // A null state is ignored. States not listed fall to the empty else branch and leave
            // visibility as it was.
            value?.let {
                when(it){
                    FeedListState.NORMAL -> {
                        requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.GONE
                        requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.GONE
                    }
                    FeedListState.EMPTY -> {
                        requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.GONE
                        requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.VISIBLE
                    }
                    FeedListState.ERROR -> {
                        // This is the fragment's view model inside with(fragment), so the check
                        // sees the list as it stands when the error arrives.
                        val list = viewModel.feedList.value
                        if( list == null || list.isEmpty()){
                            requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.VISIBLE
                            requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.GONE
                        }
                        else{
                            Toast.makeText(activity, R.string.err_default, Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {
                    }
                }
            }


        }
    }
}
