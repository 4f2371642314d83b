/*
 * Epoxy row for an empty-charge card. bind only wires a click on its layout, routed through
 * EmptyChargeClickListener to longClickAction. Visibility state 4 reports an analytics event whose
 * news type comes from the card's model.
 */
package app.message

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventReporter
import app.feed.analytics.FeedAnalytics
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zensarel.hlg.R
import com.zensarel.hlg.model.message.MessageCardModel

abstract class EmptyChargeModel: EpoxyModelWithHolder<EmptyChargeModel.EmptyChargeHolder>() {
    class EmptyChargeHolder : EpoxyHolder() {
        lateinit var emptyChargeLayout: ConstraintLayout

        override fun bindView(itemView: View) {
            emptyChargeLayout = itemView.findViewById(R.id.emptyChargeLayout)
        }
    }

    var messageCard: MessageCardModel? = null
    var longClickAction: (() -> Unit)? = null

    override fun bind(holder: EmptyChargeHolder) {
        // With a null card no listener is set, so a recycled view keeps any listener from its last
        // card.
        messageCard?.let {
            holder.emptyChargeLayout.setOnClickListener(EmptyChargeClickListener(this, holder))
        }
    }

    override fun unbind(holder: EmptyChargeHolder) {

    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: EmptyChargeHolder) {
        if (visibilityState == 4){
            // Reported on every entry into state 4; the type is computed even when the card is
            // null.
            val newsType = FeedAnalytics.getActionName(messageCard?.model)
            val paramsBundle = Bundle().apply {
                putString("news_type", newsType)
            }
            EventReporter.reportAdvancedEvent("NEWS_CARD", "822947", paramsBundle)
        }
    }
}
