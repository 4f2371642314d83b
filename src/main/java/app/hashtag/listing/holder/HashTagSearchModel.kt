package app.hashtag.listing.holder

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.zensarel.hlg.R
import com.zensarel.hlg.model.hashtag.HashTagSearch

/**
 * One found hashtag in the hashtag picker's search list (/app/publish/hash_tag_add/search): its
 * name; a tap hands the hashtag to clickListener. title is the row's id in the list.
 */
class HashTagSearchModel : EpoxyModel<View>() {
    private var hashTag: HashTagSearch? = null
    private var clickListener: ((HashTagSearch) -> Unit)? = null

    fun clickListener(clickListener: (HashTagSearch) -> Unit): HashTagSearchModel {
        this.clickListener = clickListener
        return this
    }

    fun title(title: CharSequence): HashTagSearchModel {
        id(title)
        return this
    }

    fun hashTag(hashTag: HashTagSearch): HashTagSearchModel {
        this.hashTag = hashTag
        return this
    }

    /** Adds this row to the controller's list. */
    fun bindModel(controller: EpoxyController) = addTo(controller)

    override fun getDefaultLayout(): Int = R.layout.item_search_hashtag

    override fun bind(view: View) {
        val tag = hashTag
        view.findViewById<TextView>(R.id.hashTagName).text = "#" + tag?.name.orEmpty()
        view.findViewById<TextView>(R.id.desc).visibility = View.GONE
        view.setOnClickListener {
            if (tag != null) clickListener?.invoke(tag)
        }
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is HashTagSearchModel && super.equals(other) && hashTag == other.hashTag

    override fun hashCode(): Int = 31 * super.hashCode() + (hashTag?.hashCode() ?: 0)
}
