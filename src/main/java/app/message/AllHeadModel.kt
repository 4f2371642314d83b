/*
 * Binds the "all" head from unreadCount rather than from a conversation's count, under a fixed
 * title. The caller sets unreadCount and the actions before Epoxy binds; bindView looks up the
 * four views once per holder.
 */
package app.message

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zensarel.hlg.R as StringR
import app.resources.ids.ViewIds
import com.kwai.imsdk.KwaiConversation
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * The last conversation head: "all", with the number it is given (the IM unread total). Click
 * opens the whole conversation list.
 */
abstract class AllHeadModel : EpoxyModelWithHolder<AllHeadModel.AllHolder>() {
    var position: Int = 0

    /**
     * Java sees this setter as setConversation3.
     */
    @set:JvmName("setConversation3")
    var conversation: KwaiConversation? = null

    var clickAction: (() -> Unit)? = null

    var longClickAction: (() -> Unit)? = null

    /**
     * Stays 0 until set, and bindUnread receives it as it is.
     */
    var unreadCount: Int = 0

    override fun bind(holder: AllHolder) {
        // The title is a string resource, so it follows the app's language.
        holder.imAllHeadTitle.setText(StringR.string.all)
        ProfileHeadModel.bindUnread(holder.unreadNum, unreadCount)
        holder.imAllHeadLayout.setOnClickListener { clickAction?.invoke() }
        holder.imAllHeadLayout.setOnLongClickListener {
            // Returning true consumes the long press, so no click follows it.
            longClickAction?.invoke()
            true
        }
    }

    class AllHolder : EpoxyHolder() {
        lateinit var imAllHeadLayout: View
        lateinit var imAllHeadImg: AppCompatImageView
        lateinit var imAllHeadTitle: AppCompatTextView
        lateinit var unreadNum: AppCompatTextView

        override fun bindView(itemView: View) {
            imAllHeadLayout = itemView.findViewById(ViewIds.imAllHeadLayout)
            imAllHeadImg = itemView.findViewById(ViewIds.imAllHeadImg)
            imAllHeadTitle = itemView.findViewById(ViewIds.imAllHeadTitle)
            unreadNum = itemView.findViewById(ViewIds.unreadNum)
        }
    }
}
