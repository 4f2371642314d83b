/*
 * Glide target that places a loaded image as the left compound drawable of a text view, sized to a
 * 14 dp square, and does nothing when loading fails or the resource is cleared.
 */
package app.feed.statemap

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import org.jetbrains.anko.dip

class CompoundDrawableTarget(val textView: AppCompatTextView, view: View) :
    CustomViewTarget<AppCompatTextView, Drawable>(view as AppCompatTextView) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        /* no op */
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        /* no op */
    }

    override fun onResourceReady(
        resource: Drawable, transition: Transition<in Drawable>?
    ) {
        // value的单位是 像素
        resource.setBounds(
            0,
            0,
            textView.context.dip(14),
            textView.context.dip(14))
        // setCompoundDrawables uses the bounds set above rather than the drawable's intrinsic
        // size, so the bounds must be set before this call.
        textView.setCompoundDrawables(resource, null, null, null)
    }
}
