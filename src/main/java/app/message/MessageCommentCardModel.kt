/*
 * Renders one comment card in an Epoxy list from a MessageCardModel. bind fills the text views and
 * loads the cover with Glide. It turns avatar URLs into ImageInfo items for the head view and
 * builds a nested hashtag list through a new controller. The click and long-click actions on the
 * model go both to that controller and, through listener objects, to the card's hash tag layout,
 * so they should be assigned before bind runs. A visibility callback sends an analytics event.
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
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.model.message.MessageCardModel
import com.zensarel.hlg.ui.components.im.MultiHeadView
import com.zensarel.hlg.ui.im.MessageCommentItemListController
import org.jetbrains.anko.dip

abstract class MessageCommentCardModel : EpoxyModelWithHolder<MessageCommentCardModel.Holder>() {
    var cardModel: MessageCardModel? = null
    /**
     * Run on a long press of the card layout and also handed to the hashtag controller. If it is
     * null, the press is still consumed but nothing runs.
     */
    var longClickAction: (() -> Unit)? = null
    /**
     * Receives a tag string and is only passed to the hashtag controller, which reads it at bind
     * time.
     */
    var tagClickAction: ((String) -> Unit)? = null
    /**
     * Replaced on every bind and only read inside bind after it is assigned there.
     */
    private lateinit var controller: MessageCommentItemListController

    override fun bind(holder: Holder) {
        // When cardModel is null nothing is bound, and the views keep whatever they showed before.
        cardModel?.let {
            holder.commentTime.text = it.timeStamp
            holder.commentAuthorName.text = it.authorName
            holder.commentTitle.text = it.pTitle
            val context = holder.commentCover.context
            val dp16 = context.dip(16)
            // Only the top corners of the cover are rounded
            val fl = floatArrayOf(dp16.toFloat(),dp16.toFloat(),dp16.toFloat(),dp16.toFloat(),0f,0f,0f,0f)
            Glide.with(holder.commentCover)
                .load(it.cover?.url)
                .placeholder(
                    GradientDrawable().apply {
                        setColor(ContextCompat.getColor(context, R.color.white_f6f6f6))
                        cornerRadius = context.dip(16).toFloat()
                        // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and
                        // bottom-left, and overrides the single cornerRadius set just above, so
                        // the placeholder has the same 16dp top and square bottom as the loaded
                        // image.
                        cornerRadii = fl
                    }
                )
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        GranularRoundedCorners(fl[0], fl[2], fl[4], fl[6])
                    )
                )
                .optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(
                        MultiTransformation(
                            CenterCrop(),
                            GranularRoundedCorners(fl[0], fl[2], fl[4], fl[6])
                        )
                    )
                )
                .into(holder.commentCover)

            // Each avatar URL becomes an ImageInfo with zero size and no task id, so two URLs give
            // two items. A null avatarList gives an empty list.
            val mediaList = mutableListOf<ImageInfo>()
            it.avatarList?.forEach { avatar ->
                mediaList.add(
                    ImageInfo(
                        height = 0,
                        width = 0,
                        url = avatar,
                        taskId = null
                    )
                )
            }
            holder.commentHead.setMediaInfoList(mediaList)
            // The controller captures the actions' current values, so a later reassignment reaches
            // it only on the next bind.
            controller = MessageCommentItemListController(tagClickAction, longClickAction)
            holder.hashTagRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                overScrollMode = View.OVER_SCROLL_NEVER
                itemAnimator = null
                // The this@ label picks the model's controller, because inside apply the receiver
                // is the recycler view.
                setController(this@MessageCommentCardModel.controller)
            }
            // The card data is set before requestModelBuild so that the build sees this card.
            controller.messageCardData = it
            controller.requestModelBuild()
            // CardLongClickListener reads longClickAction only when the press happens, so a later
            // reassignment still takes effect here.
            holder.hashTagLayout.setOnLongClickListener(
                CardLongClickListener(
                    this,
                    holder
                )
            )
            holder.hashTagLayout.setOnClickListener(
                ImHeadClickListener(
                    this,
                    holder
                )
            )

            // Inserts commentNumDesc into the im_comment_comment_num format string.
            holder.commentDesc.text = holder.commentDesc.context.getString(R.string.im_comment_comment_num, it.commentNumDesc)

        }

    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: Holder) {
        // Reports the card once it reaches visibility state 4
        if (visibilityState == 4)
            // Sends the event each time the callback reports that state, with news_type set to
            // group_chat_room.
            EventReporter.reportAdvancedEvent(
                "NEWS_CARD",
                "822947",
                Bundle()
                    .apply { putString("news_type", "group_chat_room") }
            )
    }

    override fun unbind(holder: Holder) {

    }

    /**
     * Holds the card's view references. bindView must fill every lateinit field before bind
     * touches them.
     */
    class Holder : EpoxyHolder(){
        lateinit var hashTagLayout: ConstraintLayout
        lateinit var commentCover: AppCompatImageView
        lateinit var commentHead: MultiHeadView
        lateinit var commentTitle: AppCompatTextView
        lateinit var commentTime: AppCompatTextView
        lateinit var commentAuthorName: AppCompatTextView
        lateinit var hashTagRecyclerView: EpoxyRecyclerView
        lateinit var commentDesc: AppCompatTextView

        override fun bindView(view: View) {
            hashTagLayout = view.findViewById(R.id.hashTagLayout)
            commentCover = view.findViewById(R.id.commentCover)
            commentHead = view.findViewById(R.id.commentHead)
            commentTitle = view.findViewById(R.id.commentTitle)
            commentTime = view.findViewById(R.id.commentTime)
            commentAuthorName = view.findViewById(R.id.commentAuthorName)
            hashTagRecyclerView = view.findViewById(R.id.hashTagRecyclerView)
            commentDesc = view.findViewById(R.id.commentDesc)
        }


    }
}
