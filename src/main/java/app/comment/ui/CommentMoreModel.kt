/*
 * Renders the "more comments" row of an Epoxy list: a count label plus up to three round avatar
 * images. A click on the row goes through CommentMoreClickListener to onMoreClick. The caller sets
 * commentCount, the three head URLs and the callback before bind. bind formats the label, sizes
 * the row from the count and loads the avatars with Glide. unbind clears the click listener so
 * that a recycled view stops calling back into a model that no longer owns it.
 */
package app.comment.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources.ids.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip

abstract class CommentMoreModel : EpoxyModelWithHolder<CommentMoreModel.CommentMoreHolder>() {

    /**
     * Caches the row's views, which bindView looks up once for each inflated item view.
     */
    class CommentMoreHolder : EpoxyHolder() {

        lateinit var commentMoreHolder: FrameLayout

        lateinit var commentMoreLayout: ConstraintLayout

        lateinit var commentMore: AppCompatTextView

        lateinit var head1: AppCompatImageView

        lateinit var head2: AppCompatImageView

        lateinit var head3: AppCompatImageView

        override fun bindView(itemView: View) {

            commentMoreHolder = itemView.findViewById(R.id.commentMoreHolder)
            commentMoreLayout = itemView.findViewById(R.id.commentMoreLayout)
            commentMore = itemView.findViewById(R.id.commentMore)
            head1 = itemView.findViewById(R.id.head1)
            head2 = itemView.findViewById(R.id.head2)
            head3 = itemView.findViewById(R.id.head3)
        }
    }

    override fun unbind(holder: CommentMoreHolder) {
        holder.commentMoreLayout.setOnClickListener(null)
    }

    /**
     * Called on a row click; while it is null, clicks do nothing.
     */
    var onMoreClick: (() -> Unit)? = null

    /**
     * Digit-only text of at most 4 shrinks the row to a 22dp spacer. Any other text, including
     * empty or non-numeric text, keeps it at wrap-content height.
     */
    var commentCount: String = ""
    var head1Url: String? = null
    var head2Url: String? = null
    var head3Url: String? = null

    override fun bind(holder: CommentMoreHolder) {

        holder.commentMoreLayout.setOnClickListener(CommentMoreClickListener(this))

        val context = holder.commentMore.context

        // The count is passed as the format argument of a string resource.
        holder.commentMore.text = context.getString(2131828850, commentCount)

        val layoutParams = (holder.commentMoreHolder.layoutParams as RecyclerView.LayoutParams)

        // Example: "3" gives GONE; "12", "" and "9+" give VISIBLE. isNotEmpty is checked before
        // toInt, so toInt is never called on an empty string.
        holder.commentMoreHolder.visibility =
            if (android.text.TextUtils.isDigitsOnly(commentCount) && commentCount.isNotEmpty() && commentCount.toInt() <= 4) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // The visibility set just above only chooses the height branch; the row ends up VISIBLE
        // either way.
        if (holder.commentMoreHolder.visibility == View.VISIBLE) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            // A small count keeps the row as a fixed 22dp spacer instead of hiding it
            holder.commentMoreHolder.visibility = View.VISIBLE
            layoutParams.height = holder.commentMoreHolder.context.dip(22)
        }

        holder.commentMoreHolder.layoutParams = layoutParams


        // Holders are reused, so all avatars are hidden first, and only heads with a non-empty URL
        // are shown again below.
        holder.head1.visibility = View.GONE
        holder.head2.visibility = View.GONE
        holder.head3.visibility = View.GONE

        // A null or empty URL skips loading and leaves this avatar hidden.
        if (head1Url?.isNotEmpty() == true) {
            holder.head1.let {
                Glide.with(it)
                    .load(head1Url)
                    .centerInside()
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(it)
            }
            holder.head1.visibility = View.VISIBLE
        }

        if (head2Url?.isNotEmpty() == true) {
            holder.head2.let {
                Glide.with(it)
                    .load(head2Url)
                    .centerInside()
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(it)
            }
            holder.head2.visibility = View.VISIBLE
        }

        if (head3Url?.isNotEmpty() == true) {
            holder.head3.let {
                Glide.with(it)
                    .load(head3Url)
                    .centerInside()
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(it)
            }
            holder.head3.visibility = View.VISIBLE
        }
    }
}
