/*
 * Epoxy model for one share option. bind puts the description text and the optional icon into the
 * holder's views and attaches a click listener that runs this model's lambda, and unbind removes
 * that listener again.
 */
package app.share

import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.ViewHolderBase
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ShareItemModel : EpoxyModelWithHolder<ShareItemModel.ShareItemHolder>() {
    /**
     * des and listener are lateinit, so both must be set before bind runs or a click arrives;
     * otherwise reading them throws.
     */
    lateinit var des: String
    lateinit var listener: () -> Unit
    var drawable: Drawable? = null
    override fun unbind(holder: ShareItemHolder) {
        super.unbind(holder)
        // Removing the listener means a view that is later reused cannot run this model's
        // callback.
        holder.shareContainer.setOnClickListener(null)
    }

    override fun bind(holder: ShareItemHolder) {
        holder.shareIconDes.text = des
        holder.shareIcon.setImageDrawable(drawable)
        holder.shareContainer.setOnClickListener(ShareItemClickListener(this))
    }

    class ShareItemHolder: ViewHolderBase() {
        val shareContainer: LinearLayout by bindView(2131298772)
        val shareIcon: AppCompatImageView by bindView(2131298774)
        val shareIconDes: AppCompatTextView by bindView(2131298775)
    }
}
