package app.feed.hashtag2

import android.view.ViewParent
import com.zensarel.hlg.R
import com.zensarel.hlg.model.discovery.HashTagRanking

/**
 * The Epoxy model of one row of the hashtag ranking (HashTagRankListController), as the model
 * processor makes it for HashTagRankItem: chained setters for the ranking it shows. The row is
 * layout hidden_2131493366 (a HashTagRankCard).
 */
class HashTagRankItem_ : HashTagRankItem() {

    fun ranking(ranking: HashTagRanking?): HashTagRankItem_ {
        onMutation()
        this.ranking = ranking
        return this
    }

    override fun id(id: CharSequence?): HashTagRankItem_ {
        super.id(id)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.hidden_2131493366

    override fun createNewHolder(parent: ViewParent): HashTagRankHolder = HashTagRankHolder()

    override fun equals(other: Any?): Boolean =
        other is HashTagRankItem_ && super.equals(other) && ranking == other.ranking && rank == other.rank

    override fun hashCode(): Int = 31 * (31 * super.hashCode() + (ranking?.hashCode() ?: 0)) + (rank ?: 0)
}
