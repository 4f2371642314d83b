/*
 * Epoxy model for one row of an author ranking list: it fills the row's views from an
 * AuthorRanking and reports a user-card event when the row shows. Epoxy calls bindView on the
 * holder to look up the views, then bind, which passes them to the companion binder and attaches a
 * lifecycle observer that unbind later detaches. The followStates map is keyed by user id and
 * records whether a card has been reported. Visibility changes and the owner's pause and resume
 * set or clear that flag, and each change to true calls reportUserCard.
 */
package app.rank.author

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.analytics.EventReporter
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.model.discovery.AuthorRanking
import com.zensarel.hlg.ui.components.FollowButton
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class AuthorRankItem : EpoxyModelWithHolder<AuthorRankItem.AuthorRankHolder>() {
    companion object RankItemBinder {
        /**
         * Fills the row's views from possibly null data: missing fields set null texts, Glide gets
         * a null url, and the follow button stays unbound.
         */
        fun bind(
            rankLayout: ConstraintLayout,
            rankNumber: AppCompatTextView,
            rankText: AppCompatTextView,
            headImage: AppCompatImageView,
            authorName: AppCompatTextView,
            authorLike: AppCompatTextView,
            button: FollowButton?,
            verifiedPersonal: AppCompatImageView,
            position: Int,
            index: Int?,
            ranking: AuthorRanking?
        ) {
            // Non-positive positions show a dash, e.g. 0 gives "-" while 5 gives "5".
            rankNumber.text = if (position <= 0) "-" else position.toString()
            // This colour stays only for positions 1 to 3; the else branch below overrides it for
            // every other position, including 0 and negatives.
            rankNumber.setTextColor(
                ContextCompat.getColor(
                    rankText.context,
                    2131099799
                )
            )
            // Only positions 1 to 3 get a label; position 4 clears rankText and switches
            // rankNumber to the second colour.
            when (position) {
                1 -> {
                    rankText.text = rankText.context.getString(2131822254)
                }
                2 -> {
                    rankText.text = rankText.context.getString(2131822255)
                }
                3 -> {
                    rankText.text = rankText.context.getString(2131822256)
                }
                else -> {
                    rankText.text = ""
                    rankNumber.setTextColor(
                        ContextCompat.getColor(
                            rankText.context,
                            2131102134
                        )
                    )
                }
            }
            authorLike.text = ranking?.diggCount
            // The optionalTransform repeats the centre and circle crop for WebpDrawable results,
            // so animated WebP avatars are cropped like still ones.
            Glide.with(headImage)
                .load(ranking?.author?.avatar?.url)
                .centerInside()
                .apply(RequestOptions.circleCropTransform())
                .optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(
                        MultiTransformation(
                            CenterCrop(),
                            CircleCrop()
                        )
                    )
                )
                .into(headImage)
            authorName.text = ranking?.author?.nickName
            val mutableCertInfo = ranking?.author?.certificate?.status
            // Only certificate status 1 shows the badge; null or any other value hides it.
            when (mutableCertInfo) {
                1 -> verifiedPersonal.visibility = View.VISIBLE
                else -> verifiedPersonal.visibility = View.GONE
            }
            rankLayout.setOnClickListener(UserCardClickListener(ranking, index))
            // The button is nullable and is skipped entirely when there is no user id.
            ranking?.author?.userId?.let { button?.bind(it, null, null, null) }
        }
    }

    /**
     * Keeps the row views and the owner the current observer was added to, so removal always
     * targets that same owner.
     */
    class AuthorRankHolder : EpoxyHolder() {
        var lifecycleOwner: LifecycleOwner? = null
        var lifecycleObserver: LifecycleObserver? = null
        lateinit var rankLayout: ConstraintLayout
        lateinit var rankNumber: AppCompatTextView
        lateinit var rankText: AppCompatTextView
        lateinit var headImage: AppCompatImageView
        lateinit var authorName: AppCompatTextView
        lateinit var authorLike: AppCompatTextView
        lateinit var follow: FollowButton
        lateinit var verifiedPersonal: AppCompatImageView
        override fun bindView(itemView: View) {
            rankLayout = itemView.findViewById(app.rank.author.R.id.rankLayout)
            rankNumber = itemView.findViewById(app.rank.author.R.id.rankNumber)
            rankText = itemView.findViewById(app.rank.author.R.id.rankText)
            headImage = itemView.findViewById(app.rank.author.R.id.headImage)
            authorName = itemView.findViewById(app.rank.author.R.id.authorName)
            authorLike = itemView.findViewById(app.rank.author.R.id.authorLike)
            verifiedPersonal = itemView.findViewById(app.rank.author.R.id.verifiedPersonal)
            follow = itemView.findViewById(app.rank.author.R.id.follow)
        }
    }

    /**
     * Rank shown in rankNumber; the binder renders 0 or less as a dash.
     */
    var position = 0

    var ranking: AuthorRanking? = null

    /**
     * reportUserCard sends this value plus one.
     */
    var index: Int? = null

    /**
     * Per user id: true once reported, false after a pause while reported, absent once the card
     * scrolls out. When the map is null nothing is recorded, so state 2 reports on every
     * occurrence.
     */
    var followStates: HashMap<String, Boolean>? = null

    /**
     * Copied into the holder on each bind; the observer is added to this owner.
     */
    var lifecycleOwner: LifecycleOwner? = null

    override fun bind(holder: AuthorRankHolder) {
        // Removes the old observer from the owner it was added to before that owner is replaced.
        holder.lifecycleObserver?.let { holder.lifecycleOwner?.lifecycle?.removeObserver(it) }
        holder.lifecycleObserver = null
        holder.lifecycleOwner = lifecycleOwner

        bind(
            holder.rankLayout,
            holder.rankNumber,
            holder.rankText,
            holder.headImage,
            holder.authorName,
            holder.authorLike,
            holder.follow,
            holder.verifiedPersonal,
            position,
            index,
            ranking
        )
        // Any previous observer is removed above, so repeated calls don't register a second one;
        // the unbind step below clears it so the next owner gets a fresh one.
        if (holder.lifecycleObserver == null) {
            // The observer reads this model's ranking and followStates, so it follows whichever
            // model last bound the holder.
            holder.lifecycleObserver = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onPause() {
                    // Only a card already marked true is set to false, so the next resume reports
                    // it again; unreported cards are left alone.
                    val isFollowed = followStates?.get(ranking?.author?.userId)
                    if (isFollowed == true) {
                        ranking?.author?.userId?.let { followStates?.put(it, false) }
                    }
                }

                // Reports the card again when the page comes back while it was marked on pause
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    val isFollowed = followStates?.get(ranking?.author?.userId)
                    if (isFollowed == false) {
                        ranking?.author?.userId?.let { followStates?.put(it, true) }
                        reportUserCard()
                    }
                }
            }
            // With a null owner nothing is added, though the observer stays stored on the holder.
            holder.lifecycleOwner?.lifecycle?.addObserver(holder.lifecycleObserver!!)
        }
    }

    override fun unbind(holder: AuthorRankHolder) {
        // Drops the listener, which keeps this model's ranking and index.
        holder.rankLayout.setOnClickListener(null)
        holder.lifecycleObserver?.let {
            holder.lifecycleOwner?.lifecycle?.removeObserver(it)
        }
        holder.lifecycleObserver = null
        holder.lifecycleOwner = null
        holder.verifiedPersonal.visibility = View.GONE
    }

    fun reportUserCard() {
        val bundle = Bundle()
        ranking?.author?.userId?.let { bundle.putString("user_id", it) }
        // Index 0 is sent as pos 1; a missing user id or index just leaves that key out.
        index?.let { bundle.putInt("pos", it.plus(1)) }
        EventReporter.reportAdvancedEvent("USER_CARD", "2129590", bundle)
    }

    /**
     * State 2 reports unless the entry is already true, e.g. a first sighting (no entry) or a
     * false entry both report and store true. State 3 removes the entry unless it is false, so a
     * card marked on pause keeps its false mark.
     */
    override fun onVisibilityStateChanged(state: Int, holder: AuthorRankHolder) {
        when (state) {
            2 -> {
                val author = ranking?.author
                if (author != null) {
                    val isFollowed = followStates?.get(author.userId)
                    if (isFollowed != true) {
                        followStates?.put(author.userId, true)
                        reportUserCard()
                    }
                }
            }
            3 -> {
                val isFollowed = followStates?.get(ranking?.author?.userId)
                if (isFollowed != false) {
                    followStates?.remove(ranking?.author?.userId)
                }
            }
        }
    }
}
