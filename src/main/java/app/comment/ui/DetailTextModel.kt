/*
 * Shows a block of detail text in an Epoxy list, turns its web URLs into links that open
 * H5Activity, and forwards double taps and touch-downs to callbacks. bindView turns on web-URL
 * autolinking. bind then sets the text, and linkifyUrls swaps each resulting URLSpan for a
 * UrlClickableSpan. Touches pass through GestureTouchListener into a GestureDetector whose
 * DoubleTapGestureListener calls onDoubleTapAction and onDownAction. Gravity and top margin are
 * rewritten on every bind, and unbind detaches the touch listener.
 */
package app.comment.ui

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.Gravity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.ids.R
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.ui.scheme.H5Activity
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip

abstract class DetailTextModel : EpoxyModelWithHolder<DetailTextModel.DetailTextHolder>() {

    class DetailTextHolder : EpoxyHolder() {

        lateinit var detailText: AppCompatTextView

        override fun bindView(itemView: View) {
            detailText = itemView.findViewById(R.id.detailText)
            with(detailText) {
                // With this mask, each text assignment wraps web URLs in URLSpans, which
                // linkifyUrls later replaces.
                autoLinkMask = Linkify.WEB_URLS
            }
        }
    }

    /**
     * Link span that opens its URL in H5Activity, passing an empty second launch argument, and
     * draws the link in a fixed color resource with no underline.
     */
    private inner class UrlClickableSpan(private val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            H5Activity.start(widget.context, H5Activity.createLaunchModel(url, ""))
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(MainAppLike.getAppContext(), 2131099793)
            ds.isUnderlineText = false
        }
    }

    /**
     * Dropping the touch listener keeps a recycled view from forwarding gestures to this model's
     * callbacks.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun unbind(holder: DetailTextHolder) {
        holder.detailText.setOnTouchListener(null)
        val text = holder.detailText.text
        if (text is SpannableString) {
            val spans: Array<out ClickableSpan> = text.getSpans(0, text.length, ClickableSpan::class.java)
            for (span in spans) {
                text.removeSpan(span)
            }
        }
    }

    var text: String? = null

    open var noTopMargin: Boolean = false

    /**
     * 0 means start, 1 means center horizontal and 2 means end; any other value falls back to
     * start.
     */
    var gravityType: Int = 0

    var onDoubleTapAction: (() -> Unit)? = null

    /**
     * Receives every touch-down event, before the detector knows whether the touch will become a
     * double tap.
     */
    var onDownAction: ((MotionEvent) -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(holder: DetailTextHolder) {
        // A new detector is built on each bind, so gestures reach the callbacks of the model bound
        // at that time.
        GestureDetector(
            holder.detailText.context,
            DoubleTapGestureListener(this)
        ).let { detector ->
            holder.detailText.setOnTouchListener(GestureTouchListener(detector))
        }

        // Assigning the text runs autolinking, so the URL spans already exist when linkifyUrls
        // reads them.
        holder.detailText.text = this@DetailTextModel.text

        // Null or empty text hides the view, and linkification runs only when there is text.
        if (text.isNullOrEmpty()) {
            holder.detailText.visibility = View.GONE
        } else {
            holder.detailText.visibility = View.VISIBLE
            holder.detailText.linkifyUrls()
        }


        holder.detailText.gravity = when (gravityType) {
            0 -> Gravity.START
            1 -> Gravity.CENTER_HORIZONTAL
            2 -> Gravity.END
            else -> Gravity.START
        }

        val layoutParams = (holder.detailText.layoutParams as RecyclerView.LayoutParams)
        // 20 from dip unless noTopMargin is set.
        layoutParams.topMargin = if (noTopMargin) 0 else holder.detailText.context.dip(20)
        holder.detailText.layoutParams = layoutParams
    }

    fun AppCompatTextView.linkifyUrls() {
        val text = this.text

        (text as? Spannable)?.let { spannable ->
            val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            val newText = SpannableStringBuilder(text)
            newText.clearSpans() // 清除所有分散式的跨度

            for (span in spans) {
                val urlSpan = UrlClickableSpan(span.url)
                // Empty ranges, where start equals end, get no link span.
                if (spannable.getSpanStart(span) < spannable.getSpanEnd(span)) {
                    newText.setSpan(
                        urlSpan,
                        spannable.getSpanStart(span),
                        spannable.getSpanEnd(span),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }

            // LinkMovementMethod is what delivers taps on the spans to their onClick.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = ContextCompat.getColor(context, 2131102123)
            this.text = newText
        }
    }
}
