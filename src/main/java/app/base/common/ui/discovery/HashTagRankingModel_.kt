/*
 * An Epoxy model whose bound state is the rankings list. hashTagRankings sets the list, bind
 * rebuilds one HashTagRankCard per ranking in the holder's container and wires the title to
 * RankPageClickListener, and unbind clears that listener again. equals and hashCode include the
 * list, so Epoxy sees a changed list as a changed model.
 */
package app.base.common.ui.discovery

import android.view.View
import android.view.ViewParent
import android.view.ViewGroup
import android.widget.LinearLayout
import app.discovery.RankPageClickListener
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zensarel.hlg.R
import com.zensarel.hlg.model.discovery.HashTagRanking
import com.zensarel.hlg.ui.components.discovery.HashTagRankCard

/**
 * The explore page's hashtag ranking block: a title that opens the hashtag rank page, then one
 * card per ranking, in list order.
 */
class HashTagRankingModel_ : EpoxyModelWithHolder<HashTagRankingModel_.Holder>() {

    private var rankings: List<HashTagRanking> = emptyList()

    fun hashTagRankings(rankings: List<HashTagRanking>): HashTagRankingModel_ {
        // Epoxy checks here that the model is not being changed after it was added to a
        // controller.
        onMutation()
        this.rankings = rankings
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.item_hash_tag_ranking

    override fun createNewHolder(parent: ViewParent): Holder = Holder()

    override fun bind(holder: Holder) {
        holder.rankingCardTitle.setOnClickListener(RankPageClickListener)
        // Cleared first, so a rebound block never stacks cards.
        holder.rankingCardContainer.removeAllViews()
        // An empty list leaves the container empty, and cards are built fresh on every bind.
        for (ranking in rankings) {
            val card = HashTagRankCard(holder.rankingCardContainer.context)
            // Each card spans the container's width and wraps its height.
            card.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            card.setHashTagRanking(ranking)
            holder.rankingCardContainer.addView(card)
        }
    }

    override fun unbind(holder: Holder) {
        // Drops the listener so a recycled view no longer opens the rank page.
        holder.rankingCardTitle.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is HashTagRankingModel_ && super.equals(other) && rankings == other.rankings

    /**
     * Mixes the list's hash in, so models that are equal give equal hashes.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + rankings.hashCode()

    class Holder : EpoxyHolder() {
        lateinit var rankingCardContainer: LinearLayout
        lateinit var rankingCardTitle: LinearLayout

        override fun bindView(itemView: View) {
            rankingCardContainer = itemView.findViewById(R.id.rankingCardContainer)
            rankingCardTitle = itemView.findViewById(R.id.rankingCardTitle)
        }
    }
}
