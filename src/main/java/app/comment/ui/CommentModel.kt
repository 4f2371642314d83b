/*
 * Renders one chat-style comment row in an Epoxy list, placing the avatar, name and bubble on the
 * right for the signed-in user's own comments and on the left for everyone else's. bind reads the
 * model's comment and flags and rebuilds the ConstraintSet on every call, because holders are
 * recycled. It also builds the text with mention spans parsed from the comment's extra params,
 * shows or hides the quoted reply, and flashes the background when the comment matches
 * highlightCommentId. unbind detaches listeners and clickable spans so a recycled holder keeps
 * nothing from the previous comment.
 */
package app.comment.ui

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.request.RequestOptions
import com.kwai.middleware.imp.model.Comment
import com.zensarel.hlg.api.AtList
import com.zensarel.hlg.base.UserManager
import com.velbeno.music.core.R
import androidx.constraintlayout.widget.ConstraintSet
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import kotlin.jvm.internal.Ref
import app.json.MoshiHolder
import app.comment.rules.getReplyContent
import app.util.ClickableLinkMovement
import app.util.ViewUtils2 as ViewUtils
import org.jetbrains.anko.dip

/**
 * Epoxy model whose public fields are set before bind; every layout choice in bind depends on
 * whether the comment's author id equals UserManager.userId.
 */
abstract class CommentModel : EpoxyModelWithHolder<CommentModel.CommentHolder>() {
    var sourceId : String? = null
    /**
     * When equal to the bound comment's mCommentId and not null or empty, bind plays a background
     * flash and then calls onHighlightEnd.
     */
    var highlightCommentId : String? = null
    @set:JvmName("setCurrentComment")
    var comment : Comment? = null
    @set:JvmName("setHeadClickAction")
    var onHeadClick : (()->Unit)? = null
    @set:JvmName("setCommentClickAction")
    var onCommentClick : (()->Unit)? = null
    @set:JvmName("setSelectionChangedAction")
    var onSelectionChanged : ((Boolean)->Unit)? = null
    @set:JvmName("setHighlightEndAction")
    var onHighlightEnd : (()->Unit)? = null

    open var isReplyItem = false
    open var isExpanded = false

    @set:JvmName("setTextClickAction")
    var onTextClick : ((String)->Unit)? = null
    /**
     * Background resource for commentLayout; null clears the background, so a recycled row never
     * keeps an earlier one.
     */
    var backgroundRes : Int? = null



    override fun bind(holder: CommentHolder) {
        backgroundRes?.run {
            holder.commentLayout.setBackgroundResource(this)
        } ?: run {
            holder.commentLayout.background = null
        }
        // One mutable flag shared by every listener and mention span created in this bind, so a
        // handler can see what another handler set; it starts false on each bind.
        val triggerTap = Ref.BooleanRef().apply {
            element = false
        }
        comment?.let { comment ->

            val isSelf = UserManager.userId == comment.mCommentUser?.mUserId

            // 点击头像事件
            listOf(holder.headImage, holder.name).forEach {
                // The avatar and the name get separate listener instances with identical
                // arguments, so a tap on either one behaves the same.
                it.setOnClickListener(CommentAvatarClickListener (
                    comment,
                    this,
                    holder,
                    triggerTap
                ))
            }
            // Sides: 6 is start, 7 is end; id 0 is the parent
            val constraintSet = ConstraintSet()
            // Cloning reads the layout's current constraints, and the clears that follow remove
            // both horizontal sides. Without the clears, a recycled holder that last showed the
            // other side would stay pinned to both edges.
            constraintSet.clone(holder.commentLayout)
            constraintSet.clear(holder.headImage.id, 6)
            constraintSet.clear(holder.headImage.id, 7)
            constraintSet.clear(holder.name.id, 6)
            constraintSet.clear(holder.name.id, 7)
            if (isSelf) {
                // Own comment: the avatar is pinned to the parent's end, and the name sits 8dp
                // before it.
                constraintSet.connect(holder.headImage.id, 7, 0, 7, 0)
                constraintSet.connect(holder.name.id, 7, R.id.headImage, 6, holder.headImage.context.dip(8))
            } else {
                constraintSet.connect(holder.headImage.id, 6, 0, 6, 0)
                constraintSet.connect(holder.name.id, 6, R.id.headImage, 7, holder.headImage.context.dip(8))
            }

            // Reply items get 2.5 and other rows 12, passed to ViewUtils.setTopMargin for
            // commentLayout; the value never changes after this line.
            var imageTop = if (isReplyItem) {
                2.5f
            } else {
                12f
            }
            ViewUtils.setTopMargin(holder.commentLayout, R.id.commentLayout, imageTop)

            constraintSet.clear(holder.commentBubble.id, 6)
            constraintSet.clear(holder.commentBubble.id, 7)
            if (isSelf) {
                (holder.comment.layoutParams as LinearLayoutCompat.LayoutParams).gravity = Gravity.END
                // Reassigning the same params object asks the view to lay out again, so the
                // gravity change takes effect.
                holder.comment.layoutParams = holder.comment.layoutParams
                (holder.commentQuote.layoutParams as LinearLayoutCompat.LayoutParams).gravity = Gravity.END
                holder.commentQuote.layoutParams = holder.commentQuote.layoutParams

                constraintSet.connect(holder.commentBubble.id, 7, R.id.headImage, 6, 0)
                // For own comments the bubble ends at the avatar, keeps 28dp from the parent
                // start, and bias 1 pushes it right; others mirror this with 36dp and bias 0.
                constraintSet.connect(holder.commentBubble.id, 6, 0, 6, holder.commentBubble.context.dip(28))
                constraintSet.setHorizontalBias(R.id.commentBubble, 1f)
            } else {
                (holder.comment.layoutParams as LinearLayoutCompat.LayoutParams).gravity = Gravity.START
                holder.comment.layoutParams = holder.comment.layoutParams
                (holder.commentQuote.layoutParams as LinearLayoutCompat.LayoutParams).gravity = Gravity.START
                holder.commentQuote.layoutParams = holder.commentQuote.layoutParams

                constraintSet.connect(holder.commentBubble.id, 6, R.id.headImage, 7, 0)
                constraintSet.connect(holder.commentBubble.id, 7, 0, 7, holder.commentBubble.context.dip(36))
                constraintSet.setHorizontalBias(R.id.commentBubble, 0f)
            }
            constraintSet.applyTo(holder.commentLayout)

            Glide.with(holder.headImage)
                .load(comment.mCommentUser?.mAvatar)
                .fitCenter()
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(MultiTransformation(CenterCrop(), CircleCrop())))
                .into(holder.headImage)

            holder.name.text = comment.mCommentUser?.mUserName
            val ssb = SpannableString(comment.mContent)
            // Only strings longer than five characters are parsed; malformed JSON yields null and
            // the text stays plain.
            if (comment.mExtParams.isNotEmpty() && comment.mExtParams.length > 5) {
                (try { MoshiHolder.getInstance().adapter(AtList::class.java).fromJson(comment.mExtParams) } catch (e: Exception) { null })?.let {
                    it.atList?.forEach {  atItemModel ->
                        try {
                            // The end offset is last + 1 because last is inclusive: first 0 and
                            // last 4 cover five characters. An out-of-range pair throws here and
                            // is caught, so the remaining mentions still get their spans.
                            ssb.setSpan(
                                AtMentionSpan (
                                    atItemModel,
                                    ssb,
                                    this,
                                    holder,
                                    triggerTap
                                ),
                                atItemModel.first,
                                atItemModel.last + 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // A link movement method is needed for clickable spans to receive taps.
            holder.comment.movementMethod =  ClickableLinkMovement().getInstance()
            holder.comment.text = ssb

            // With a quoted reply, the quote and divider are shown and the text is start-aligned;
            // without one, both are hidden.
            comment.getReplyContent()?.let {
                holder.commentQuote.text = it
                holder.commentQuote.visibility = View.VISIBLE
                holder.commentDivider.visibility = View.VISIBLE
                holder.comment.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            } ?: run {
                holder.commentQuote.visibility = View.GONE
                holder.commentDivider.visibility = View.GONE
                // Content of two characters or fewer on one line is centered: "ok" is centered,
                // "yes" is start-aligned.
                if (comment.mContent.length > 2 || comment.mContent.contains("\n")) {
                    holder.comment.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                } else {
                    holder.comment.textAlignment = View.TEXT_ALIGNMENT_CENTER
                }
            }

            // The bubble, the reply button and the text all share the same tap and long-press
            // behaviour.
            listOf(holder.commentBubble, holder.commentReply, holder.comment).forEach {
                it.setOnClickListener(CommentTapListener(
                    isSelf,
                    comment,
                    this,
                    holder,
                    triggerTap
                ))
                it.setOnLongClickListener (CommentLongClickListener(
                    isSelf,
                    comment,
                    this,
                    holder,
                    triggerTap
                ))
            }

            if (comment.mCommentId == highlightCommentId) {
                // Needed because a null comment id also equals a null highlightCommentId; this
                // check skips that case.
                if (!highlightCommentId.isNullOrEmpty()) {
                    val anim1 = ObjectAnimator.ofInt(
                        holder.commentLayout, "backgroundColor",
                        *intArrayOf (
                            ContextCompat.getColor(
                                holder.comment.context,
                                R.color.color_2b414157
                            ),
                            ContextCompat.getColor(
                                holder.comment.context,
                                R.color.color_4029194D
                            )
                        )
                    )
                    anim1.duration = 200L
                    anim1.setEvaluator(ArgbEvaluator())

                    val anim2 = ObjectAnimator.ofInt(
                        holder.commentLayout, "backgroundColor",
                        *intArrayOf (
                            ContextCompat.getColor(
                                holder.comment.context,
                                R.color.color_4029194D
                            ),
                            ContextCompat.getColor(
                                holder.comment.context,
                                R.color.color_2b414157
                            )
                        )
                    )
                    anim2.duration = 300
                    anim2.setEvaluator(ArgbEvaluator())

                    val set = AnimatorSet ()
                    set.play(anim1)
                    // anim2 waits for both anim1 (200 ms) and a 1000 ms delay that starts with the
                    // set. So it begins at about 1000 ms and the flash ends near 1300 ms.
                    set.play(anim2).after(1000L).after(anim1)
                    set.start()
                    // Runs as soon as the animation starts, not when it finishes.
                    onHighlightEnd?.invoke()
                }
            }
            // The name shows only on other users' reply items; own comments never show it.
            holder.name.visibility = if (isSelf) {
                View.GONE
            } else { if (isReplyItem) {
                View.VISIBLE
            } else {
                View.GONE
            } }
            // The reply button shows only on other users' comments while isExpanded is true.
            holder.commentReply.visibility = if (isSelf) {
                View.GONE
            } else { if (isExpanded) {
                View.VISIBLE
            } else {
                View.GONE
            } }
            // INVISIBLE, not GONE, keeps the avatar's space, so the name and bubble constraints
            // anchored to it still hold.
            holder.headImage.visibility = if (isReplyItem) View.VISIBLE else View.INVISIBLE

            // These margin edits come after applyTo, so the ConstraintSet's own margins don't
            // overwrite them. constrainedWidth makes ConstraintLayout hold the bubble's width
            // within its start and end constraints.
            val bubbleLayoutParams = holder.commentBubble.layoutParams as ConstraintLayout.LayoutParams
            bubbleLayoutParams.constrainedWidth = true
            if (isSelf) {
                bubbleLayoutParams.rightMargin = holder.comment.context.dip(8)
            } else {
                bubbleLayoutParams.leftMargin = 0
            }
            if (isReplyItem) {
                bubbleLayoutParams.topMargin = holder.comment.context.dip(4)
            } else {
                bubbleLayoutParams.topMargin = holder.comment.context.dip(0)
            }
            holder.commentBubble.layoutParams = bubbleLayoutParams
            val headLayoutParams = holder.headImage.layoutParams as ConstraintLayout.LayoutParams
            if (isSelf) {
                // Own comments drop the avatar 6dp; other rows use no top margin.
                headLayoutParams.topMargin = holder.comment.context.dip(6)
            } else {
                headLayoutParams.topMargin = 0
            }
            holder.headImage.layoutParams = headLayoutParams
        }
    }

    /**
     * Clears every listener set in bind, so the recycled views no longer reference this model or
     * its comment.
     */
    override fun unbind(holder: CommentHolder) {
        listOf(holder.commentBubble, holder.commentReply, holder.comment).forEach{
            it.setOnClickListener(null)
            it.setOnLongClickListener(null)
        }
        listOf(holder.headImage, holder.name).forEach {
            it.setOnClickListener(null)
        }
        (holder.comment.text as? SpannableString)?.run {
            val spans = this.getSpans(0, length, ClickableSpan::class.java)
            for (span in spans) {
                removeSpan(span)
            }
            holder.comment.text = this
        }
    }
    /**
     * View lookups run once in bindView; reading any lateinit field before that throws.
     */
    class CommentHolder : EpoxyHolder() {
        lateinit var headImage: AppCompatImageView
        lateinit var name: AppCompatTextView
        lateinit var commentBubble: ViewGroup
        lateinit var commentQuote: AppCompatTextView
        lateinit var commentDivider : View
        lateinit var comment: AppCompatTextView
        lateinit var commentReply: AppCompatTextView
        lateinit var commentLayout: ConstraintLayout

        override fun bindView(itemView: View) {
            headImage = itemView.findViewById(R.id.headImage)
            name = itemView.findViewById(R.id.name)
            commentBubble = itemView.findViewById(R.id.commentBubble)
            headImage = itemView.findViewById(R.id.headImage)
            commentQuote = itemView.findViewById(R.id.commentQuote)
            commentDivider = itemView.findViewById(R.id.commentDivider)
            comment = itemView.findViewById(R.id.comment)
            commentReply = itemView.findViewById(R.id.commentReply)
            commentLayout = itemView.findViewById(R.id.commentLayout)
        }
    }

    companion object
}
