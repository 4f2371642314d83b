/*
 * Epoxy model for the comment input row. bind copies the model's properties onto the views that
 * CommentInputHolder caches in bindView: background, hint, padding, emoji strip and placeholder
 * icon. It also installs click listeners that call back through onSwitchClick and onEmojiClick.
 * Set the properties before Epoxy binds, because bind rereads every one of them. unbind removes
 * the four listeners that reference this model.
 */
package app.comment.ui

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resources.ids.R
import com.zensarel.hlg.api.AtList
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip

abstract class CommentInputItem : EpoxyModelWithHolder<CommentInputItem.CommentInputHolder>() {
    // 为 @ 提及的文字设置高亮颜色
    fun highlightMentions(textView: AppCompatTextView) {
        // Rebuilds the text as a plain SpannableString, which drops any earlier spans, then colors
        // each mention inclusively: first 3 and last 7 cover characters 3 to 7 through an end
        // index of 8.
        val spannableString = SpannableString(textView.text.toString())

        atList?.atList?.forEach {
            // setSpan throws when a range falls outside the text; the catch skips only that
            // mention and keeps the others.
            try {
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            textView.context,
                            2131099793
                        )
                    ),
                    it.first, it.last + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        textView.text = spannableString
    }

    /**
     * Looks up the row's views once per inflated item so that rebinding does not search the
     * hierarchy again; read these lateinit fields only after bindView.
     */
    class CommentInputHolder : EpoxyHolder() {
        lateinit var inputContainer: RelativeLayout
        lateinit var inputLayout: ConstraintLayout
        lateinit var inputComment: AppCompatTextView
        lateinit var switchHintContainer: LinearLayout
        lateinit var switchHint: AppCompatTextView
        lateinit var switchArrow: AppCompatImageView
        lateinit var emojiContainer: LinearLayout
        lateinit var emojiGood: FeedActionLottieImage
        lateinit var emojiHeart: FeedActionLottieImage
        lateinit var emojiSad: FeedActionLottieImage

        override fun bindView(itemView: View) {
            inputContainer = itemView.findViewById(R.id.inputContainer)
            inputLayout = itemView.findViewById(R.id.inputLayout)
            inputComment = itemView.findViewById(R.id.inputComment)
            switchHintContainer = itemView.findViewById(R.id.switchHintContainer)
            switchHint = itemView.findViewById(R.id.switchHint)
            switchArrow = itemView.findViewById(R.id.switchArrow)
            emojiContainer = itemView.findViewById(R.id.emojiContainer)
            emojiGood = itemView.findViewById(R.id.emoji_good)
            emojiHeart = itemView.findViewById(R.id.emoji_heart)
            emojiSad = itemView.findViewById(R.id.emoji_sad)
        }
    }

    /**
     * A null value clears the background, so a recycled view does not keep the previous row's
     * background.
     */
    var backgroundRes: Int? = null
    var showSwitch = true
    var emojiVisible = true
    /**
     * When true, the hint shows the disabled text and hides the arrow, and expanded is not used.
     */
    var commentsDisabled: Boolean = false
    var commentText: String = ""
    var atList: AtList? = null
    var expanded: Boolean = false

    // 点击切换回调
    var onSwitchClick: (() -> Unit)? = null

    // 点击表情回调
    var onEmojiClick: ((String) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun bind(holder: CommentInputHolder) {
        if (backgroundRes != null) holder.inputContainer.setBackgroundResource(backgroundRes!!)
        else holder.inputContainer.background = null

        // Both branches set the top padding, 12dp with the hint and 0 without it, so that a
        // recycled view's earlier padding is overwritten.
        if (showSwitch) {
            holder.switchHintContainer.visibility = View.VISIBLE
            // 根据评论开关状态设置提示文字
            if (commentsDisabled) {
                holder.switchArrow.visibility = View.GONE
                holder.switchHint.text = holder.switchHint.context.getString(2131826711)
            } else {
                holder.switchArrow.visibility = View.VISIBLE
                holder.switchHint.text = if (expanded) holder.switchHint.context.getString(2131825965) else holder.switchHint.context.getString(2131827876)
            }

            // 显示切换提示时设置顶部 padding 为 12dp
            holder.inputContainer.setPadding(0, holder.inputContainer.context.dip(12), 0, 0)
        } else {
            holder.switchHintContainer.visibility = View.GONE
            // 隐藏切换提示时将 padding 置为 0
            holder.inputContainer.setPadding(0, 0, 0, 0)
        }

        if (!commentsDisabled) holder.switchHint.text = if (expanded) holder.switchHint.context.getString(2131825965) else holder.switchHint.context.getString(2131827876)

        // 点击切换回调
        holder.inputComment.setOnClickListener(SwitchClickListener(this))

        // 设置表情符号区域显示状态
        holder.emojiContainer.visibility = if (emojiVisible) View.VISIBLE else View.GONE

        // Each emoji listener also receives the holder, so it can reload and animate its own
        // Lottie view before calling onEmojiClick.
        holder.emojiGood.setOnClickListener(GoodEmojiClickListener(this, holder))
        holder.emojiHeart.setOnClickListener(HeartEmojiClickListener(this, holder))
        holder.emojiSad.setOnClickListener(SadEmojiClickListener(this, holder))

        // An empty comment shows the start-side placeholder icon; a non-empty one removes all
        // compound drawables and shows the text on one line.
        if(commentText.isEmpty()) {
            holder.inputComment.text = ""
            if (holder.inputComment.text?.isEmpty() == true) {
                holder.inputComment.setCompoundDrawablesWithIntrinsicBounds(2131232192, 0, 0, 0)
            }
        } else {
            holder.inputComment.setCompoundDrawables(null, null, null, null)
            // Replacing each newline with a single space keeps the length the same, so the mention
            // offsets still match in highlightMentions.
            holder.inputComment.text = commentText.replace("\n", " ")
            highlightMentions(holder.inputComment)
        }
    }

    /**
     * Visibility, text and padding stay as they are here, because the next bind rewrites them.
     */
    override fun unbind(holder: CommentInputHolder) {
        holder.inputComment.setOnClickListener(null)
        holder.emojiGood.setOnClickListener(null)
        holder.emojiHeart.setOnClickListener(null)
        holder.emojiSad.setOnClickListener(null)
    }
}
