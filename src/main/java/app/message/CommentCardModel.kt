/*
 * Binds one comment notification card in an Epoxy list: text fields from the MessageCardModel, a
 * cover with rounded top corners, an avatar, and a nested list filled by a new
 * MessageCommentItemListController. clickAction and longClickAction reach both that controller
 * and, through the two listener classes, taps on the whole card. Each time Epoxy reports
 * visibility state 4, an analytics event is sent.
 */
package app.message

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventReporter
import app.util.loadCircularImage
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.message.MessageCardModel
import com.zensarel.hlg.ui.im.MessageCommentItemListController
import org.jetbrains.anko.dip

abstract class CommentCardModel: EpoxyModelWithHolder<CommentCardModel.CommentHolder>() {
    class CommentHolder : EpoxyHolder() {
        lateinit var commentLayout: ConstraintLayout
        lateinit var commentCover: AppCompatImageView
        lateinit var commentHead: AppCompatImageView
        lateinit var commentTitle: AppCompatTextView
        lateinit var commentTime: AppCompatTextView
        lateinit var commentAuthorName: AppCompatTextView
        lateinit var commentRecyclerView :EpoxyRecyclerView
        override fun bindView(itemView: View) {
            commentCover = itemView.findViewById(R.id.commentCover)
            commentHead = itemView.findViewById(R.id.commentHead)
            commentTitle = itemView.findViewById(R.id.commentTitle)
            commentTime = itemView.findViewById(R.id.commentTime)
            commentAuthorName = itemView.findViewById(R.id.commentAuthorName)
            commentRecyclerView = itemView.findViewById(R.id.commentRecyclerView)
            commentLayout = itemView.findViewById(R.id.commentLayout)
        }
    }

    /**
     * When null, bind sets nothing, so a recycled view keeps the text, images and listeners from
     * its previous card.
     */
    var messageCard: MessageCardModel? = null
    var clickAction: ((String) -> Unit)? = null
    var longClickAction: (() -> Unit)? = null
    /**
     * Replaced on every bind with a non-null card; reading it before such a bind throws.
     */
    lateinit var controller: MessageCommentItemListController

    override fun bind(holder: CommentHolder) {
        messageCard?.let {
            holder.commentTime.text = it.timeStamp
            holder.commentAuthorName.text = it.authorName
            holder.commentTitle.text = it.pTitle

            val context = holder.commentCover.context
            // The radius is 16 dp in pixels, e.g. 32 px at density 2. The array holds x/y pairs in
            // GradientDrawable order (top-left, top-right, bottom-right, bottom-left), so only the
            // top corners are rounded. Indices 0, 2, 4 and 6 give GranularRoundedCorners the same
            // radius, radius, 0, 0.
            val radius = context.dip(16).toFloat()
            val floatArray = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)

            // The placeholder uses the same corner radii. The WebP option repeats the crop and
            // corners for animated WebP results, which the bitmap transform does not cover.
            Glide.with(holder.commentCover)
                .load(it.cover?.url)
                .placeholder(
                    GradientDrawable().apply {
                        setColor(ContextCompat.getColor(context, 2131099695))
                        cornerRadii = floatArray
                    }
                )
                .apply(RequestOptions().transform(
                    CenterCrop(),
                    GranularRoundedCorners(floatArray[0], floatArray[2], floatArray[4], floatArray[6])
                ))
                .optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(
                    MultiTransformation(
                        CenterCrop(),
                        GranularRoundedCorners(floatArray[0], floatArray[2], floatArray[4], floatArray[6])
                    )
                )).into(holder.commentCover)

            holder.commentHead.loadCircularImage(it.avatar?.url)

            // A fresh controller takes the actions as they are at this bind.
            controller = MessageCommentItemListController(clickAction, longClickAction)

            holder.commentRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                overScrollMode = View.OVER_SCROLL_NEVER
                itemAnimator = null
                setController(this@CommentCardModel.controller)
            }
            //评论列表
            controller.messageCardData = messageCard

            // The card must be set before this request so the build reads the current data.
            controller.requestModelBuild()

            // These listeners read the actions from the model when tapped, unlike the controller
            // above, which keeps the values from bind time.
            holder.commentLayout.setOnLongClickListener(CommentLongClickListener2(this, holder))
            holder.commentLayout.setOnClickListener(CommentClickListener2(this, holder))

        }
    }

    override fun unbind(holder: CommentHolder) {

    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: CommentHolder) {
        // Sent on each entry into state 4. With a null card, the type is comment_user unless
        // getUserId also returns null.
        if (visibilityState == 4){
            val newsType = if (messageCard?.userId == UserManager.getUserId()) "comment_my" else "comment_user"
            val paramsBundle = Bundle().apply {
                putString("news_type", newsType)
            }

            EventReporter.reportAdvancedEvent("NEWS_CARD", "822947", paramsBundle)
        }

    }
}
