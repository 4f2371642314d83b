/*
 * Epoxy model for one share action. The holder finds the label, icon and container views, and bind
 * fills them from this model and attaches a click listener. Unbind clears that listener so a
 * recycled view keeps no reference to an old model.
 */
package app.share

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.velbeno.utility.R
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ShareActionModel : EpoxyModelWithHolder<ShareActionModel.Holder>() {

    /**
     * des and listener are lateinit and must be set before use: bind reads des, and a click calls
     * listener, so either throws if it was never assigned.
     */
    lateinit var des: String

    var icon : Drawable? = null

    lateinit var listener: () -> Unit

    var action: ShareBreatheModel? = null

    class Holder : EpoxyHolder() {
        lateinit var shareIconDes: AppCompatTextView
        lateinit var shareIcon: FeedActionLottieImage
        lateinit var shareContainer: LinearLayout

        override fun bindView(itemView: View) {
            shareIcon = itemView.findViewById(R.id.shareIcon)
            shareIconDes = itemView.findViewById(R.id.shareIconDes)
            shareContainer = itemView.findViewById(R.id.shareContainer)
        }
    }

    override fun bind(holder: Holder) {
        holder.shareIconDes.text = des
        holder.shareIcon.setImageDrawable(icon)
        // Each bind makes a new listener that holds both this model and the holder, so a click can
        // reach the icon view and the action.
        holder.shareContainer.setOnClickListener(ShareClickListener(this, holder))
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.shareContainer.setOnClickListener(null)
    }
}
