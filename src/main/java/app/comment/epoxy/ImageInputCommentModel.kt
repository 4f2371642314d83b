package app.comment.epoxy

import android.view.ViewParent
import app.comment.ui.CommentInputItem

/**
 * The comment sheet's input bar (layout 2131493310): CommentInputItem's row (the draft text that a
 * tap opens for editing, the quick emoji buttons) with the setters the sheet's input controller
 * calls. The send callback is the bar's tap; the reply name, when set, stands in the empty bar.
 */
open class ImageInputCommentModel : CommentInputItem() {
    private var reply: String = ""
    private var onFocusChange: ((Boolean) -> Unit)? = null
    private var onTextChange: ((CharSequence) -> Unit)? = null
    private var autoFocus = false

    override fun getDefaultLayout(): Int = 2131493310

    override fun createNewHolder(parent: ViewParent): CommentInputHolder = CommentInputHolder()

    override fun bind(holder: CommentInputHolder) {
        super.bind(holder)
        if (commentText.isEmpty() && reply.isNotEmpty()) holder.inputComment.hint = reply
        // An input asked to take focus opens at once, as a tap on the bar would.
        if (autoFocus) {
            autoFocus = false
            onSwitchClick?.invoke()
            onFocusChange?.invoke(true)
        }
    }

    fun setSendVisible(visible: Boolean): ImageInputCommentModel {
        showSwitch = false
        emojiVisible = visible
        return this
    }

    open fun setText(text: String): ImageInputCommentModel {
        commentText = text
        return this
    }

    open fun setOnSendClick(onSend: () -> Unit): ImageInputCommentModel {
        onSwitchClick = onSend
        return this
    }

    open fun setOnFocusChange(listener: (Boolean) -> Unit): ImageInputCommentModel {
        onFocusChange = listener
        return this
    }

    open fun setReply(replyName: String): ImageInputCommentModel {
        reply = replyName
        return this
    }

    open fun setOnTextChange(listener: ((CharSequence) -> Unit)?): ImageInputCommentModel {
        onTextChange = listener
        return this
    }

    fun setAutoFocus(focus: Boolean): ImageInputCommentModel {
        autoFocus = focus
        return this
    }
}
