package app.comment.epoxy

import android.view.ViewGroup
import org.jetbrains.anko.dip

/**
 * The image page's inline comment bar, ImageInputCommentModel's model with the setters the image
 * detail list chains. The bar keeps the given top margin (dp) above it, none when it follows the
 * comment spacer; showInput picks the bar's "editing" hint.
 */
open class ImageInputCommentModel_ : ImageInputCommentModel() {
    private var showSpace = false
    private var topMargin = 0f

    override fun bind(holder: CommentInputHolder) {
        super.bind(holder)
        (holder.inputContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = if (showSpace) 0 else holder.inputContainer.context.dip(topMargin)
            holder.inputContainer.layoutParams = it
        }
    }

    fun setShowSpace(show: Boolean): ImageInputCommentModel_ {
        onMutation()
        showSpace = show
        return this
    }

    fun setTopMargin(margin: Float): ImageInputCommentModel_ {
        onMutation()
        topMargin = margin
        return this
    }

    fun setShowInput(show: Boolean): ImageInputCommentModel_ {
        onMutation()
        expanded = show
        return this
    }

    override fun setText(text: String): ImageInputCommentModel_ {
        super.setText(text)
        return this
    }

    override fun setOnSendClick(onSend: () -> Unit): ImageInputCommentModel_ {
        super.setOnSendClick(onSend)
        return this
    }

    override fun setOnFocusChange(listener: (Boolean) -> Unit): ImageInputCommentModel_ {
        super.setOnFocusChange(listener)
        return this
    }

    override fun setReply(replyName: String): ImageInputCommentModel_ {
        super.setReply(replyName)
        return this
    }

    override fun setOnTextChange(listener: ((CharSequence) -> Unit)?): ImageInputCommentModel_ {
        super.setOnTextChange(listener)
        return this
    }
}
