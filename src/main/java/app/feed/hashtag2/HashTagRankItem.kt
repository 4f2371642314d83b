package app.feed.hashtag2

import android.view.View
import com.zensarel.hlg.R
import com.zensarel.hlg.model.discovery.HashTagRanking
import com.zensarel.hlg.ui.components.discovery.HashTagRankCard
import g.b.a.B
import g.b.a.H

abstract class HashTagRankItem : H<HashTagRankItem.HashTagRankHolder>() {
    var ranking: HashTagRanking? = null
    var rank: Int? = null

    /**
     * Nothing is bound while ranking is null, so the card keeps whatever it showed before.
     */
    override fun a(holder: HashTagRankHolder) {
        this.ranking?.let {
            holder.rankCard.setHashTagRanking(it)
        }
    }

    class HashTagRankHolder : B() {
        lateinit var rankCard: HashTagRankCard

        /**
         * rankCard is lateinit, so this lookup must run before any binding reads it.
         */
        override fun a(itemView: View) {
            this.rankCard = itemView.findViewById(R.id.rankCard)
        }
    }
}
