/*
 * Shows a ChargeView icon in an Epoxy row whose like text follows likeState in the app store,
 * looked up by the model's iconKey. bind sets the holder's key, which applies the current text at
 * once, then subscribes the holder for later changes and attaches the click listener. unbind
 * undoes this by clearing the listener and unsubscribing, so a recycled holder stops reacting to
 * store updates.
 */
package app.comment.ui

import android.view.View
import app.publish.state.AppState
import app.publish.state.LikeState
import app.redux.AppStoreHolder
import butterknife.R
import com.zensarel.hlg.ui.detail.image.ChargeView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import t.i.b_2

abstract class ChargeLikeModel : EpoxyModelWithHolder<ChargeLikeModel.ChargeLikeHolder>() {
    /**
     * Must be assigned before the icon is tapped; invoking an unassigned lateinit lambda throws.
     */
    lateinit var click: () -> Unit
    var iconKey: String? = null

    class ChargeLikeHolder : EpoxyHolder() {
        lateinit var icon: ChargeView

        /**
         * A non-null key applies the store's current text right away. A missing or blank text, or
         * a null key, leaves the icon's text as it was.
         */
        var key: String? = null
            set(value) {
                field = value
                if (value != null) {
                    AppStoreHolder.store.state.likeState?.likeTextHash?.get(value)
                        ?.takeIf { it.isNotBlank() }
                        ?.let { icon.updateLikeText(it) }
                }
            }

        /**
         * Runs for each delivered likeState and reads the text under the current key, so a blank
         * or absent entry keeps the shown text.
         */
        val likeSubscription = b_2<LikeState?> { likeState ->
            if (likeState != null) {
                likeState.likeTextHash[key]
                    ?.takeIf { it.isNotBlank() }
                    ?.let { icon.updateLikeText(it) }
            }
        }

        fun unsubscribe() {
            AppStoreHolder.store.unsubscribe(likeSubscription)
        }

        override fun bindView(itemView: View) {
            icon = itemView.findViewById(R.id.icon)
        }

        /**
         * Call after key is set: the repeat check compares the text stored under the current key.
         */
        fun subscribe() {
            AppStoreHolder.store.subscribe(likeSubscription) { subscription ->
                subscription.select { appState: AppState -> appState.likeState }
                    // skip updates that leave the text for this key unchanged
                    .skipRepeats { oldState, newState ->
                        oldState?.likeTextHash?.get(key) == newState?.likeTextHash?.get(key)
                    }
            }
        }
    }

    /**
     * Key first, then subscribe: the icon gets the present text immediately, and the subscription
     * then only delivers changes for that key.
     */
    override fun bind(holder: ChargeLikeHolder) {
        holder.key = iconKey
        holder.subscribe()
        holder.icon.setOnClickListener(ChargeLikeClickListener(this))
    }

    override fun unbind(holder: ChargeLikeHolder) {
        holder.icon.setOnClickListener(null)
        holder.unsubscribe()
    }
}
