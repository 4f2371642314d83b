/*
 * Renders one fan card in an Epoxy list: bind fills the avatar, name, gender icon, follow button
 * and tag chips, and sets a click listener that unbind removes. Impressions are tracked through
 * followMap, which is shared across models and keyed by user id. Visibility callbacks mark an
 * entry true and report it. A lifecycle observer on the holder's owner sets true entries to false
 * on pause and reports them again on resume.
 */
package app.fans

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.analytics.EventReporter
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.ui.components.FollowButton
import com.zensarel.hlg.ui.components.discovery.HlgFlowLayout
import com.velbeno.music.core.R
import org.jetbrains.anko.dip

abstract class FanItem : EpoxyModelWithHolder<FanItem.ViewHolder>() {
    var author: Author? = null
    var position: Int? = null
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Shared with other fan models: a value is true once a card's impression is reported, false
     * after a pause, and absent while unseen.
     */
    var followMap: HashMap<String, Boolean>? = null
    override fun unbind(holder: ViewHolder) {
        holder.fanLayout.setOnClickListener(null)
    }

    override fun bind(holder: ViewHolder) {
        // The owner is copied into the holder here because the observer below registers on
        // holder.owner, not on this model's field.
        holder.owner = lifecycleOwner
        author?.let {
            val requestOptions = RequestOptions.circleCropTransform()
            Glide.with(holder.headImage)
                .load(it.avatar.url)
                .fitCenter()
                .apply(requestOptions)
                .into(holder.headImage)
            holder.follow.setFollowUser(it.userId)
            holder.fanLayout.setOnClickListener(FanClickListener(it, this, holder))
            holder.name.text = it.nickName
            // If the gender string maps to no icon, the else branch clears all compound drawables
            // so a recycled view doesn't keep the previous fan's icon.
            it.gender.getGenderRes(holder.name.context)?.let { icon ->
                holder.name.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(holder.name.context, icon),
                    null
                )
                holder.name.compoundDrawablePadding = holder.name.dip(4)
            } ?: holder.name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        val tags = mutableListOf<String>()
        author?.constellation?.let { tags.add(it) }
        // Old chips are removed first because a recycled holder keeps the children from an earlier
        // bind.
        holder.tags.removeAllViews()
        tags.forEach {
            val titleTitle = AppCompatTextView(holder.tags.context).apply {
                text = it
                setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    11F,
                )
                setTextColor(
                    ContextCompat.getColor(holder.tags.context, 2131102132)
                )
                setBackgroundResource(2131231099)
                setPadding(
                    holder.tags.context.dip(4),
                    holder.tags.context.dip(2),
                    holder.tags.context.dip(4),
                    holder.tags.context.dip(2)
                )
            }
            holder.tags.addView(
                titleTitle,
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
        // The observer is created only when the holder has none, so each holder adds at most one
        // to its owner's lifecycle; it reads followMap and author from the model bound at that
        // moment.
        if(holder.observer==null) {
            holder.observer = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    // Example: if a pause set u1 to false, resuming flips it back to true and
                    // reports the card again; a missing entry is null and is not reported here.
                    val followed = followMap?.get(author?.userId)
                    if (followed == false) {
                        author?.userId?.let {
                            followMap?.put(it, true)
                        }
                        trackUserCard()
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onPause() {
                    val followed = followMap?.get(author?.userId)
                    // Only entries that are already true become false, so cards never reported
                    // stay absent and are not re-reported on resume.
                    if (followed ?: false) {
                        author?.userId?.let {
                            followMap?.put(it, false)
                        }
                    }
                }
            }
            holder.observer?.let { holder.owner?.lifecycle?.addObserver(it) }
        }
    }

    class ViewHolder : EpoxyHolder() {
        lateinit var name: AppCompatTextView
        lateinit var follow: FollowButton
        lateinit var headImage: AppCompatImageView
        lateinit var fanLayout: ConstraintLayout
        lateinit var tags: HlgFlowLayout
        var owner: LifecycleOwner? = null
        var observer: LifecycleObserver? = null
        override fun bindView(itemView: View) {
            name = itemView.findViewById(R.id.name)
            follow = itemView.findViewById(R.id.follow)
            headImage = itemView.findViewById(R.id.headImage)
            fanLayout = itemView.findViewById(R.id.fanLayout)
            tags = itemView.findViewById(R.id.tags)
        }
    }

    private fun trackUserCard() {
        EventReporter.reportAdvancedEvent(
            "USER_CARD",
            "2129590",
            Bundle().run {
                putString("user_id", author?.userId)
                position?.let {
                    putInt("pos",it+1)
                }
                this
            }
        )
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: ViewHolder) {
        if (visibilityState == 2) {
            // State 2 reports the card once: a missing or false entry becomes true and triggers
            // trackUserCard, while a true entry skips it.
            if(!(followMap?.get(author?.userId) ?: false)) {
                author?.userId?.let {
                    followMap?.put(it, true)
                }
                trackUserCard()
            }
        }
        else if (visibilityState == 3) {
            // State 3 drops entries that are not true, so an unreported card starts fresh;
            // reported ones stay true and aren't reported again.
            if(!(followMap?.get(author?.userId) ?: false)) {
                followMap?.remove(author?.userId)
            }
        }
    }
}
