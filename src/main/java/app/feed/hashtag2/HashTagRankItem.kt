/*
 * Defines an Epoxy model for one hashtag ranking row. The holder finds the rank card when its view
 * is bound, and bind passes the model's ranking to that card.
 */
package app.feed.hashtag2

import android.view.View
import com.zensarel.hlg.R
import com.zensarel.hlg.model.discovery.HashTagRanking
import com.zensarel.hlg.ui.components.discovery.HashTagRankCard
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class HashTagRankItem : EpoxyModelWithHolder<HashTagRankItem.HashTagRankHolder>() {
    var ranking: HashTagRanking? = null
    var rank: Int? = null

    override fun bind(holder: HashTagRankHolder) {
        // A null ranking leaves the card untouched, and rank is never read here.
        this.ranking?.let {
            holder.rankCard.setHashTagRanking(it)
        }
    }

    class HashTagRankHolder : EpoxyHolder() {
        lateinit var rankCard: HashTagRankCard

        override fun bindView(itemView: View) {
            this.rankCard = itemView.findViewById(R.id.rankCard)
        }
    }
}
