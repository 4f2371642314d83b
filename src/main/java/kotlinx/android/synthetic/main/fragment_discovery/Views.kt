// Views of layout fragment_discovery, as the synthetic-view plugin generated them.
package kotlinx.android.synthetic.main.fragment_discovery

import android.view.View
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView

/**
 * Each read calls requireView() and searches by id anew. It throws IllegalStateException when the
 * fragment's view is not yet created or already destroyed.
 */
val Fragment.discoveryBg: View get() = requireView().findViewById(R.id.discoveryBg)
/**
 * Declared as Space: if the layout's statusBarSpace is another class, the read throws a
 * ClassCastException.
 */
val Fragment.statusBarSpace: Space get() = requireView().findViewById(R.id.statusBarSpace)
val Fragment.searchBar: AppCompatTextView get() = requireView().findViewById(R.id.searchBar)
val Fragment.refreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)
val Fragment.discoveryList: EpoxyRecyclerView get() = requireView().findViewById(R.id.discoveryList)
/**
 * errorContainer and refreshLayout also exist as Fragment properties for other layouts, so import
 * only this package's versions here.
 */
val Fragment.errorContainer: NetWorkErrorView get() = requireView().findViewById(R.id.errorContainer)
val Fragment.emptyImage: AppCompatImageView get() = requireView().findViewById(R.id.emptyImage)
