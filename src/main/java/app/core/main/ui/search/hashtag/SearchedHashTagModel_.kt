package app.core.main.ui.search.hashtag

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.HashTagDetail

/**
 * The Epoxy model of one found hashtag on the search results page: its name and heat; a tap opens
 * the hashtag page (/app/hashTag). The row is item_search_hashtag.
 */
class SearchedHashTagModel_ : EpoxyModel<View>() {
    private var detail: HashTagDetail? = null

    fun hashTag(hashTag: HashTagDetail): SearchedHashTagModel_ {
        detail = hashTag
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.item_search_hashtag

    override fun bind(view: View) {
        val hashTag = detail
        view.findViewById<TextView>(R.id.hashTagName).text = "#" + hashTag?.hashtagName.orEmpty()
        view.findViewById<TextView>(R.id.desc).text = hashTag?.heatCount.orEmpty()
        view.setOnClickListener {
            if (hashTag != null) {
                ARouter.getInstance().build("/app/hashTag")
                    .withString("HASHTAG_ID", hashTag.hashTagId)
                    .withString("HASHTAG_NAME", hashTag.hashtagName)
                    .navigation()
            }
        }
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is SearchedHashTagModel_ && super.equals(other) && detail == other.detail

    override fun hashCode(): Int = 31 * super.hashCode() + (detail?.hashCode() ?: 0)
}

/** Adds a found-hashtag row (SearchedHashTagModel_) set up by modelInitializer. */
inline fun EpoxyController.searchedHashTagModel(modelInitializer: SearchedHashTagModel_.() -> Unit) {
    SearchedHashTagModel_().apply(modelInitializer).addTo(this)
}
