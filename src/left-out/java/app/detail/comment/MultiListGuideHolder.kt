/*
 * Adds a one-time guide over the multi-column video list and hides it when the feed moves on.
 * observeDetail always registers MultiListGuideObserver. Only while the comment panel is visible
 * and the stored multi_column_first flag is still true does it add the guide, either now or after
 * window attachment through GuideAttachListener. The companion functions forward to the private
 * add and remove methods so the listener and observer can reach them.
 */
package app.detail.comment

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.common.GlobalStore
import app.detail.charge.DetailCommonViewModel
import app.util.ViewUtils2
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.detail.MultiListVideoGuideView

class MultiListGuideHolder(
    val fragment: Fragment,
    private val container: ViewGroup,
    val feed: Feed?
) {
    private var guideView: MultiListVideoGuideView? = null

    fun observeDetail(viewLifecycleOwner: LifecycleOwner, detailModel: DetailCommonViewModel) {
        val model = detailModel
        model.feedDataSourceOrNull?.nextItemIdLiveData?.observe(viewLifecycleOwner, MultiListGuideObserver(this))
        if (detailModel.isCommentPanelVisible) {
            // The flag defaults to true. It is set to false below even when the config switch
            // blocks the guide, so the first check with a visible panel uses it up.
            val firstShow = GlobalStore.instance.store.getBoolean("multi_column_first", true)
            if (firstShow) {
                if(MainAppLike.getConfig().getBoolean("hlg_detailGuideStatus", true)){
                    val view = container
                    // Adds the guide once the container is attached to a window.
                    if (ViewCompat.isAttachedToWindow(view)) {
                        showGuideView(this)
                    } else {
                        view.addOnAttachStateChangeListener(GuideAttachListener(view, this))
                    }
                }
                GlobalStore.instance.store.putBoolean("multi_column_first", false)
            }
        }
    }

    companion object {
        fun showGuideView(holder: MultiListGuideHolder) {
            holder.addGuideView()
        }

        fun hideGuideView(holder: MultiListGuideHolder) {
            holder.removeGuideView()
        }
    }

    private fun addGuideView() {
        guideView = MultiListVideoGuideView(fragment.requireActivity())
        // Passing -1 for width and height gives MATCH_PARENT, so the guide fills the container.
        container.addView(guideView, -1, -1)
        guideView?.scrollObjectView = ViewUtils2.instance.findViewPager(container) as ViewGroup
        guideView?.id =
            R.id.multi_video_list_tips
    }

    private fun removeGuideView() {
        // The id is assigned only after addView. Looking it up keeps removal a no-op when no guide
        // is present.
        if (container.findViewById<View>(R.id.multi_video_list_tips) != null) {
            container.removeView(guideView)
        }
    }
}
