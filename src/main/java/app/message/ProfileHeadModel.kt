package app.message

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import com.bumptech.glide.Glide
import com.kwai.imsdk.KwaiConversation
import com.zensarel.hlg.model.message.ProfileAuthor
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * One conversation head of the message tab: the target's avatar and name, with the conversation's
 * unread count. Click opens the chat, long click the conversation menu.
 */
abstract class ProfileHeadModel : EpoxyModelWithHolder<ProfileHeadModel.ProfileHolder>() {
    var position: Int = 0

    @set:JvmName("setConversation4")
    var conversation: KwaiConversation? = null

    var clickAction: (() -> Unit)? = null

    var longClickAction: (() -> Unit)? = null

    var author: ProfileAuthor? = null

    /** Ids of the conversations whose heads were already on screen. */
    var exposedIds: List<Long>? = null

    override fun bind(holder: ProfileHolder) {
        // Without a known profile the target id stands for the name and no avatar is loaded.
        holder.imHeadTitle.text = author?.nickName?.takeIf { it.isNotEmpty() } ?: conversation?.target
        Glide.with(holder.imHeadImg)
            .load(author?.avatar?.url)
            .circleCrop()
            .into(holder.imHeadImg)
        bindUnread(holder.unreadNum, conversation?.unreadCount ?: 0)
        holder.imHeadLayout.setOnClickListener { clickAction?.invoke() }
        holder.imHeadLayout.setOnLongClickListener(CommentLongClickListener3(this))
    }

    class ProfileHolder : EpoxyHolder() {
        lateinit var imHeadLayout: View
        lateinit var imHeadImg: AppCompatImageView
        lateinit var imHeadTitle: AppCompatTextView
        lateinit var unreadNum: AppCompatTextView

        override fun bindView(itemView: View) {
            imHeadLayout = itemView.findViewById(ViewIds.imHeadLayout)
            imHeadImg = itemView.findViewById(ViewIds.imHeadImg)
            imHeadTitle = itemView.findViewById(ViewIds.imHeadTitle)
            unreadNum = itemView.findViewById(ViewIds.unreadNum)
        }
    }

    companion object {
        /** A count above 99 shows as 99+; none hides the badge. */
        fun bindUnread(view: AppCompatTextView, count: Int) {
            if (count > 0) {
                view.visibility = View.VISIBLE
                view.text = if (count > 99) "99+" else count.toString()
            } else {
                view.visibility = View.GONE
            }
        }
    }
}
