/*
 * Binds one folding conversation head: its title is the conversation's target and its badge is its
 * unread count, both read from conversation at bind time. The caller fills position, conversation
 * and the two actions before Epoxy binds, and the holder looks up its four views once, in
 * bindView.
 */
package app.message

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import com.kwai.imsdk.KwaiConversation
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * A conversation head that folds the conversations of one category: its name and their unread
 * count. Click opens the folded list, long click the conversation menu.
 */
abstract class AggregateHeadModel : EpoxyModelWithHolder<AggregateHeadModel.AggregateHolder>() {
    var position: Int = 0

    /**
     * Java sees this setter as setConversation2, not setConversation.
     */
    @set:JvmName("setConversation2")
    var conversation: KwaiConversation? = null

    var clickAction: (() -> Unit)? = null

    var longClickAction: (() -> Unit)? = null

    override fun bind(holder: AggregateHolder) {
        holder.imAggregateHeadTitle.text = conversation?.target
        // With no conversation, bindUnread is given 0.
        ProfileHeadModel.bindUnread(holder.unreadNum, conversation?.unreadCount ?: 0)
        holder.imAggregateHeadLayout.setOnClickListener { clickAction?.invoke() }
        // Returning true consumes the long press, so it does not also fire the click.
        holder.imAggregateHeadLayout.setOnLongClickListener {
            longClickAction?.invoke()
            true
        }
    }

    class AggregateHolder : EpoxyHolder() {
        lateinit var imAggregateHeadLayout: View
        lateinit var imAggregateHeadImg: AppCompatImageView
        lateinit var imAggregateHeadTitle: AppCompatTextView
        lateinit var unreadNum: AppCompatTextView

        override fun bindView(itemView: View) {
            imAggregateHeadLayout = itemView.findViewById(ViewIds.imAggregateHeadLayout)
            imAggregateHeadImg = itemView.findViewById(ViewIds.imAggregateHeadImg)
            imAggregateHeadTitle = itemView.findViewById(ViewIds.imAggregateHeadTitle)
            unreadNum = itemView.findViewById(ViewIds.unreadNum)
        }
    }
}
