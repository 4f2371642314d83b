// Views of layout activity_charge_list, as the synthetic-view plugin generated them.
package kotlinx.android.synthetic.main.activity_charge_list

import android.app.Activity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage

/**
 * Each property here runs findViewById on the activity's content again on every read. Nothing is
 * cached. Before setContentView inflates activity_charge_list, the lookup finds nothing.
 */
val Activity.refreshLayout: SwipeRefreshLayout get() = findViewById(R.id.refreshLayout)
val Activity.loadingView: LinearLayout get() = findViewById(R.id.loadingView)
val Activity.loadingAnimView: FeedActionLottieImage get() = findViewById(R.id.loadingAnimView)
val Activity.ivBack: AppCompatImageView get() = findViewById(R.id.ivBack)
/**
 * If the view under errorContainer is not a NetWorkErrorView, reading this throws a
 * ClassCastException, so the declared type must follow the layout.
 */
val Activity.errorContainer: NetWorkErrorView get() = findViewById(R.id.errorContainer)
val Activity.chargeRecycleView: EpoxyRecyclerView get() = findViewById(R.id.chargeRecycleView)
