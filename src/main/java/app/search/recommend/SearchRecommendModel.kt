package app.search.recommend

import android.view.ViewParent
import app.feed.search.recommend.RecommendModel
import com.zensarel.hlg.R

/**
 * The Epoxy model of one hot word in the search recommend grid, as the processor makes it for
 * RecommendModel: recommend and clickListener are set through the model's properties, values gives
 * the id. The cell is layout 2131493369 (a recommendText view).
 */
class SearchRecommendModel : RecommendModel() {

    fun values(vararg ids: Number): SearchRecommendModel {
        id(*ids)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.hidden_2131493369

    override fun createNewHolder(parent: ViewParent): RecommendHolder = RecommendHolder()

    override fun equals(other: Any?): Boolean =
        other is SearchRecommendModel && super.equals(other) && recommend == other.recommend

    override fun hashCode(): Int = 31 * super.hashCode() + recommend.hashCode()
}
