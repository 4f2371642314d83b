/*
 * Renders a hashtag ranking card in an Epoxy list and reports its exposure to analytics. bind
 * rebuilds the card, wires the title to the rank-page listener and attaches a lifecycle observer
 * to the supplied owner; unbind detaches both. The shared clickStates map, keyed by hashtag id,
 * records whether a card has been reported: visibility callbacks set and clear entries, and pause
 * and resume flip them so that coming back to the screen reports visible cards again.
 */
package app.discovery

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.analytics.EventReporter
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.discovery.HashTagRanking
import com.zensarel.hlg.ui.components.discovery.HashTagRankCard
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class HashTagRankModel
    : EpoxyModelWithHolder<HashTagRankModel.HashTagRankHolder>() {

    // 数据
    var ranking: HashTagRanking? = null
    var position: Int = 0
    var visible: Boolean? = null
    var lifecycleOwner: LifecycleOwner? = null
    // Shared between models: true means the exposure was reported and the card is on screen, false
    // means it was on screen when the owner paused, and a missing entry means it is not exposed.
    var clickStates: HashMap<String, Boolean>? = null
    var expanded: Boolean? = null

    class HashTagRankHolder : EpoxyHolder() {

        lateinit var rankingCardContainer: LinearLayout
        lateinit var rankingCardTitle: LinearLayout
        var lifecycleOwner: LifecycleOwner? = null
        var lifecycleObserver: LifecycleObserver? = null

        override fun bindView(itemView: View) {
            rankingCardContainer = itemView.findViewById(ViewIds.rankingCardContainer)
            rankingCardTitle = itemView.findViewById(ViewIds.rankingCardTitle)
        }
    }

    override fun bind(holder: HashTagRankHolder) {
        if (expanded == true) {
            holder.rankingCardTitle.visibility = View.VISIBLE
            holder.rankingCardContainer.visibility = View.GONE
        } else {
            holder.rankingCardTitle.visibility = View.GONE
            holder.rankingCardContainer.visibility = View.VISIBLE
        }
        // Detaches the observer left by an earlier bind from the owner it was registered on,
        // before the holder takes this model's owner, so a recycled holder stops reacting for its
        // previous ranking.
        holder.lifecycleObserver?.let { holder.lifecycleOwner?.lifecycle?.removeObserver(it) }
        holder.lifecycleObserver = null
        holder.lifecycleOwner = lifecycleOwner
        super.bind(holder)
        holder.rankingCardTitle.setOnClickListener(RankPageClickListener)
        // Only the model at position 0 can show the title; at any other position it stays hidden
        // even when expanded is true.
        if (position != 0) {
            holder.rankingCardTitle.visibility = View.GONE
        }
        // A fresh card is created on every bind; with a null ranking the empty card is still
        // added.
        holder.rankingCardContainer.removeAllViews()
        val rankingElement = ranking
        val hashTagRankCard = HashTagRankCard(holder.rankingCardContainer.context)
        hashTagRankCard.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (rankingElement != null) {
            hashTagRankCard.setHashTagRanking(rankingElement)
        }
        holder.rankingCardContainer.addView(hashTagRankCard)
        // Any previous observer is removed above, so each bind registers one observer for the
        // current ranking on the owner assigned above. With a null owner it is stored but never
        // registered.
        if (holder.lifecycleObserver == null) {
            val lifecycleObserver =
                object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    fun onPause() {
                        // A card still marked as reported when the screen pauses is set to false,
                        // so onResume can tell it was visible and report it again.
                        if (clickStates?.get(ranking?.hashtagIndexDto?.hashTagId) == true) {
                            val hashTagId= ranking?.hashtagIndexDto?.hashTagId
                            if (hashTagId != null) {
                                clickStates?.put(hashTagId, false)
                            }
                        }
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                    fun onResume() {
                        // Example: an area 2 callback stores true and reports, a pause stores
                        // false, and a resume stores true and reports a second exposure.
                        if (clickStates?.get(ranking?.hashtagIndexDto?.hashTagId) == false) {
                            val hashTagId= ranking?.hashtagIndexDto?.hashTagId
                            if (hashTagId != null) {
                                clickStates?.put(hashTagId, true)
                            }
                            reportExposure()
                        }
                    }
                }
            holder.lifecycleObserver = lifecycleObserver
            holder.lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
        }
    }

    // Undoes bind so the recycled holder keeps no observer, click listener or owner.
    override fun unbind(holder: HashTagRankHolder) {
        if (holder.lifecycleObserver != null) {
            holder.lifecycleOwner?.lifecycle?.removeObserver(holder.lifecycleObserver!!)
        }
        holder.rankingCardTitle.setOnClickListener(null)
        holder.lifecycleObserver = null
        holder.lifecycleOwner = null
    }

    private fun reportExposure() {
        val bundle = Bundle()
        bundle.putString("hashtag_id", ranking?.hashtagIndexDto?.hashTagId)
        bundle.putString("hashtag_name", ranking?.hashtagIndexDto?.hashTagName)
        // pos is one-based: the model at position 0 is reported with pos 1.
        bundle.putInt("pos", position + 1)
        EventReporter
            .reportAdvancedEvent(
                "HASHTAG_CARD", "2129593", bundle
            )
    }

    override fun onVisibilityStateChanged(area: Int, holder: HashTagRankHolder) {
        when (area) {
            2 -> {
                // Anything but a stored true counts as a new exposure; with a null hashtag id
                // nothing is stored, so every such callback reports again.
                if (clickStates?.get(ranking?.hashtagIndexDto?.hashTagId) != true) {
                    val hashTagId= ranking?.hashtagIndexDto?.hashTagId
                    if (hashTagId != null) {
                        clickStates?.put(hashTagId, true)
                    }
                    reportExposure()
                }
            }

            3 -> {
                // A stored false, left by a pause, is kept so the resume can still report;
                // otherwise the entry is removed and the next area 2 callback reports again.
                if (clickStates?.get(ranking?.hashtagIndexDto?.hashTagId) != false) {
                    clickStates?.remove(ranking?.hashtagIndexDto?.hashTagId)
                }
            }
        }
    }

}
