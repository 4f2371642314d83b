package app.message

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zensarel.hlg.R
import com.zensarel.hlg.model.message.MessageCardModel

/**
 * One row of a comment card's nested list: the comment at [position] of the card's
 * commentDetailList, shown as "userName: commentContent". A tap passes that comment's id to
 * clickListener, a long press calls longClickListener. MessageCommentItemModel is its Epoxy model.
 */
abstract class CommentItem : EpoxyModelWithHolder<CommentItem.CommentViewHolder>() {
    class CommentViewHolder : EpoxyHolder() {
        lateinit var itemView: View
        lateinit var commentItemText: AppCompatTextView
        override fun bindView(itemView: View) {
            this.itemView = itemView
            commentItemText = itemView.findViewById(R.id.commentItemText)
        }
    }

    var message: MessageCardModel? = null
    var position: Int = 0
    var clickListener: ((String) -> Unit)? = null
    var longClickListener: (() -> Unit)? = null

    override fun bind(holder: CommentViewHolder) {
        super.bind(holder)
        // A missing card or an index past the list shows an empty row with no tap action.
        val comment = message?.commentDetailList?.getOrNull(position)
        holder.commentItemText.text = when {
            comment == null -> ""
            comment.userName.isNullOrEmpty() -> comment.commentContent
            else -> "${comment.userName}: ${comment.commentContent}"
        }
        holder.itemView.setOnClickListener {
            comment?.let { clickListener?.invoke(it.commentId) }
        }
        holder.itemView.setOnLongClickListener {
            longClickListener?.invoke()
            true
        }
    }

    override fun unbind(holder: CommentViewHolder) {
        super.unbind(holder)
        holder.itemView.setOnClickListener(null)
        holder.itemView.setOnLongClickListener(null)
    }
}
