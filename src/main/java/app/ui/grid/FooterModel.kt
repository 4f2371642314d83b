/*
 * Epoxy model for a list footer that spans the whole grid and switches between a text footer and a
 * loading animation. bind marks the container full span at once if it is attached, and otherwise
 * defers that to ContainerAttachListener. It then applies hidden, loading and the bottom padding
 * taken from height.
 */
package app.ui.grid

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.velbeno.music.core.R
import androidx.core.view.ViewCompat
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip

abstract class FooterModel : EpoxyModelWithHolder<FooterModel.FooterHolder>() {
    var loading = false
    var hidden = false

    override fun bind(holder: FooterHolder) {
        super.bind(holder)
        val view = holder.container
        // ViewCompat.isAttachedToWindow: whether the view is already attached to a window
        if (ViewCompat.isAttachedToWindow(view)) {
            val params: ViewGroup.LayoutParams? = holder.container.layoutParams
            when (params) {
                is StaggeredGridLayoutManager.LayoutParams -> {
                    params.isFullSpan = true
                }
            }
            holder.container.layoutParams = params
        } else {
            view.addOnAttachStateChangeListener(ContainerAttachListener(view, holder))
        }
        // hidden hides the whole container, whatever loading says.
        if (hidden) {
            holder.container.visibility = View.GONE
        } else {
            holder.container.visibility = View.VISIBLE
        }
        // Exactly one of footer and loadingView is visible: loading shows the animation, otherwise
        // the text shows.
        if (loading) {
            holder.footer.visibility = View.GONE
            holder.loadingView.visibility = View.VISIBLE
        } else {
            holder.footer.visibility = View.VISIBLE
            holder.loadingView.visibility = View.GONE
        }
        // Padding is 16dp on the left, top and right; the bottom is height in dp, so the default
        // 108 gives 216px at density 2.
        holder.container.setPadding(
            holder.footer.context.dip(16),
            holder.footer.context.dip(16),
            holder.footer.context.dip(16),
            holder.footer.context.dip(height)
        )

    }
    /**
     * Bottom padding in dp, read on each bind, so a change shows only after the next bind.
     */
    var height = 108f
    class FooterHolder : EpoxyHolder() {
        lateinit var footer: AppCompatTextView
        lateinit var loadingView: LottieAnimationView
        lateinit var container: FrameLayout
        override fun bindView(itemView: View) {
            // R.id.footer
            footer = itemView.findViewById(2131297357)
            // R.id.loadingView
            loadingView = itemView.findViewById(2131297904)
            container = itemView.findViewById(R.id.container)
        }
    }

    /**
     * Returning spanCount makes the footer take a full row in Epoxy's grid span lookup.
     */
    override fun getSpanSize(spanCount: Int, viewType: Int, position: Int): Int {
        return spanCount
    }
}
