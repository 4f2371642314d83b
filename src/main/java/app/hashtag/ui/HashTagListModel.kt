package app.hashtag.ui

import android.view.View
import android.view.ViewParent
import androidx.appcompat.widget.AppCompatTextView
import app.feed.epoxy.models.HashTagSchemeClickListener
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zensarel.hlg.R
import com.zensarel.hlg.model.hashtag.HashTagListItem

/**
 * One row of the group list (HashTagListActivity): the group's name, its member count; a tap opens the group's page by its schema. userId is the user whose groups are
 * listed (HashTagListItemModel.setHashTag stores it here).
 */
abstract class HashTagListModel : EpoxyModelWithHolder<HashTagListModel.HashTagViewHolder>() {

    var hashTagItem: HashTagListItem? = null

    var userId: String? = null

    override fun bind(holder: HashTagViewHolder) {
        val item = hashTagItem ?: return
        holder.title.text = item.hashTagName
        holder.desc.text = item.memberCount
        holder.layout.setOnClickListener(HashTagSchemeClickListener(item))
    }

    /** The holder for a new row; the generated model (HashTagListItemModel) makes a fresh one. */
    abstract fun createNewHolder(): HashTagViewHolder

    override fun createNewHolder(parent: ViewParent): HashTagViewHolder = createNewHolder()

    class HashTagViewHolder : EpoxyHolder() {
        lateinit var layout: View
        lateinit var title: AppCompatTextView
        lateinit var desc: AppCompatTextView

        override fun bindView(itemView: View) {
            layout = itemView
            title = itemView.findViewById(R.id.groupItemTvTitle)
            desc = itemView.findViewById(R.id.groupItemTvDesc)
        }
    }
}
