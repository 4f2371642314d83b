/*
 * Shows a feed item's count line and, when the item's detail lists authors, a horizontal strip of
 * icons inside one Epoxy row. The holder finds both views once in bindView. bind first formats the
 * count text from the feed, then hands the detail and the feed's itemId to a nested
 * ImageElectricityController, and finally decides whether the strip is shown. The controller is
 * owned by the model and reused on every bind.
 */
package app.comment.ui

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.main.feed.FeedItemDetail
import com.zensarel.hlg.ui.detail.image.ImageElectricityController
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ChargeCountModel : EpoxyModelWithHolder<ChargeCountModel.ChargeCountHolder>() {
    var feed: Feed? = null
    var feedItemDetail: FeedItemDetail? = null
    /**
     * Created once per model instance, so every bind of this model updates and reattaches the same
     * controller.
     */
    val electricityController = ImageElectricityController()

    class ChargeCountHolder : EpoxyHolder() {
        lateinit var tvCount: AppCompatTextView
        lateinit var iconList: EpoxyRecyclerView

        override fun bindView(itemView: View) {
            tvCount = itemView.findViewById(2131296681)
            iconList = itemView.findViewById(2131296682)
        }
    }

    /**
     * When feed is null the count text view is not touched at all; only the strip handling below
     * still runs.
     */
    override fun bind(holder: ChargeCountHolder) {
        val feed = this.feed
        if (feed != null) {
            val countView = holder.tvCount
            val num = feed.editStatus
            // Only an editStatus of exactly 1 picks the first string; null or any other value,
            // e.g. 2, picks the second. Either string is formatted with browserCount as its
            // argument.
            val resId = if (num != null && num == 1) 2131821788 else 2131821787
            countView.text = holder.tvCount.context.getString(resId, feed.browserCount)
        }
        // Both controller fields are assigned on every bind, even when null, so the controller
        // never keeps the detail or id of a previously bound feed.
        electricityController.feedItemDetail = this.feedItemDetail
        val feed2 = this.feed
        electricityController.feedItemId = feed2?.itemId
        val feedItemDetail = this.feedItemDetail
        if (feedItemDetail != null) {
            val iconList = holder.iconList
            // The strip is configured only when a detail exists and its authorList has at least
            // one entry; an empty list and a null detail both end with the same visibility value.
            if (feedItemDetail.authorList.isNotEmpty()) {
                iconList.visibility = 0
                iconList.setController(electricityController)
                iconList.layoutManager = LinearLayoutManager(iconList.context, 0, false)
                iconList.overScrollMode = 2
                // Without an item animator the strip's items change without animation.
                iconList.itemAnimator = null
            } else {
                iconList.visibility = 8
            }
            // Returning here skips the hide below, which applies only when feedItemDetail is null.
            return
        }
        holder.iconList.visibility = 8
    }

    override fun unbind(holder: ChargeCountHolder) {
        holder.iconList.a()
    }
}
