/*
 * A feed action button that shows whether one item is collected and how many collects it has, kept
 * in step with a shared store. While the view is attached to a window it subscribes to the store's
 * collect state, filtered so that newState only receives states where this item's collected flag
 * changed. bindFeed sets the item and reads the store's current state directly. Both paths end in
 * updateState, which caches the last flag and count and only touches the views when a value
 * differs.
 */
package com.zensarel.hlg.ui.components.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import app.redux.AppStoreHolder
import app.publish.state.CollectState
import app.feed.listeners.CollectButtonClickListener
import app.util.NumberStringUtils
import com.zensarel.hlg.model.main.feed.Feed
import org.rekotlin.StoreSubscriber

class CollectImageButton @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attr, defStyleAttr), StoreSubscriber<CollectState?> {
    /**
     * Key into both collectHash and collectCountHash; it stays null until bindFeed runs, and while
     * it is null newState does nothing.
     */
    private var itemId:String? = null
    /**
     * Last applied values; both start null, so a first update with a null flag or null count
     * leaves those views unchanged.
     */
    private var collected:Boolean? = null
    private var countText:String? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unsubscribe in onDetachedFromWindow; the skipRepeats check reads itemId
        // each time it runs, so it compares entries for whichever item is bound then.
        AppStoreHolder.store.subscribe(this){ subscription->
            // only pass on states where this item's collected flag changed
            subscription.select { it.collectState }.skipRepeats { previous, current ->
                previous?.collectHash?.get(itemId) == current?.collectHash?.get(itemId)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppStoreHolder.store.unsubscribe(this)
    }
    init {
        LayoutInflater.from(context).inflate(2131493034,this)

        // drawables for the collected and the uncollected state
        findViewById<FeedActionLottieImage>(ViewIds.detailCollect).setResources(
            null,
            null,
            2131231988,
            2131231985
        )
    }

    fun bindFeed(feed: Feed?, type: String? = null) {
        // Stops any running animation first, because updateState leaves the image alone while the
        // view is playing.
        findViewById<FeedActionLottieImage>(ViewIds.detailCollect).finishPlaying()
        setOnClickListener(CollectButtonClickListener(this,feed))
        itemId = feed?.itemId

        // Reads the store's current state so the new item is shown without waiting for a store
        // change.
        updateState(AppStoreHolder.store.state.collectState?.collectHash?.get(itemId),AppStoreHolder.store.state.collectState?.collectCountHash?.get(itemId))
    }

    override fun newState(state: CollectState?) {
        if (state != null) {
            itemId?.let { updateState(state.collectHash?.get(it),state.collectCountHash?.get(it)) }
        }
    }

    fun updateState(collected:Boolean?,countText:String?) {
        if (this.collected != collected){
            this.collected = collected
            val collectImageView = findViewById<FeedActionLottieImage>(ViewIds.detailCollect)
            // During playback the new flag is still cached but no image is set; a later update
            // with the same flag will not set it either.
            if (!collectImageView.isPlaying){
                if (this.collected == true){
                    collectImageView.setImageResource(2131231988)
                }else{
                    collectImageView.setImageResource(2131231985)
                }
            }
        }
        if (this.countText != countText){
            this.countText = countText
            // When emptyIfZero turns the count into an empty string, a fixed string resource is
            // shown instead of the number.
            if (NumberStringUtils.emptyIfZero(countText).isEmpty()){
                findViewById<AppCompatTextView>(ViewIds.tvCollectCount).text = context.getString(2131821777)
            }else{
                findViewById<AppCompatTextView>(ViewIds.tvCollectCount).text = countText
            }
        }
    }

}
