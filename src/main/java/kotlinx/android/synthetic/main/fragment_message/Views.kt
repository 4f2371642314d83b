// Views of layout fragment_message, as the synthetic-view plugin generated them.
package kotlinx.android.synthetic.main.fragment_message

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage

/**
 * Every read does requireView() and a fresh findViewById. It throws IllegalStateException before
 * the view is created or after it is destroyed, and repeated reads repeat the search.
 */
val Fragment.statusBarSpace: Space get() = requireView().findViewById(R.id.statusBarSpace)
val Fragment.contentFrameLayout: FrameLayout get() = requireView().findViewById(R.id.contentFrameLayout)
/**
 * loadingView, loadingContainer and messageLoading are three separate ids in fragment_message, and
 * each read returns only the view under its own id.
 */
val Fragment.loadingView: LinearLayout get() = requireView().findViewById(R.id.loadingView)
val Fragment.loadingAnimView: FeedActionLottieImage get() = requireView().findViewById(R.id.loadingAnimView)
val Fragment.messageRecyclerView: EpoxyRecyclerView get() = requireView().findViewById(R.id.messageRecyclerView)
val Fragment.errorContainer: NetWorkErrorView get() = requireView().findViewById(R.id.errorContainer)
/**
 * loadingContainer and messageLoading are plain View, so only View methods are available without a
 * cast.
 */
val Fragment.loadingContainer: View get() = requireView().findViewById(R.id.loadingContainer)
/**
 * Declared as AppCompatImageView: a different class under emptyImage in the layout makes this read
 * throw a ClassCastException.
 */
val Fragment.emptyImage: AppCompatImageView get() = requireView().findViewById(R.id.emptyImage)
val Fragment.messageLoading: View get() = requireView().findViewById(R.id.messageLoading)
val Fragment.messageTitle: AppCompatTextView get() = requireView().findViewById(R.id.messageTitle)
