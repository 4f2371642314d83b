/*
 * Shows a like toggle for one feed item: an animated icon plus a count text, kept in step with the
 * likeState slice of a shared ReKotlin store. bindFeed installs the click handler, clears what is
 * shown and seeds it from the store's current likeHash and likeTextHash entries for the item.
 * Later store updates reach newState through StateSelector and go through the same updateLikeState
 * path. A click plays the like or unlike animation, logs an analytics event, launches the API call
 * and vibrates, but liked and the count change only through updateLikeState.
 */
package com.zensarel.hlg.ui.components.feed

import android.content.Context
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import com.zensarel.hlg.R
import app.api.InteractApi
import app.core.LikeGuidePrefs
import app.feed.analytics.FeedAnalytics as FeedBundleBuilder
import app.publish.state.LikeState as PublishState
import app.publish.state.AppState as PublishingRootState
import app.redux.AppStoreHolder as AppStore
import app.stats.AnalyticsTracker
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Feed
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

/**
 * The view hands itself and StateSelector to AppStore.store.subscribe on attach, and hands itself
 * alone to AppStore.store.unsubscribe on detach. Each attach is matched by one detach call.
 */
class LikeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr),StoreSubscriber<PublishState?>
{

    /**
     * Key into the store maps; null until bindFeed, and newState ignores every update while it is
     * null.
     */
    private var itemId:String? = null
    /**
     * Null means not yet known: the click handler treats it like false and takes the like branch,
     * but doubleTap does nothing.
     */
    private var liked:Boolean? = null
    private var likeCountText:String?=null
    private val vibrator:Vibrator
    /**
     * Set true only for the duration of doubleTap's synchronous performClick, so the analytics
     * bundle can tell a double tap from a plain tap.
     */
    var doubleClick = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_like_image,this,true)
        findViewById<FeedActionLottieImage>(R.id.detailLike).configure(
            "res_lottie_digged.json",
            "res_lottie_digg.json",
            R.drawable.ic_liked,
            R.drawable.ic_unlike
        )
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppStore.store.subscribe(this,StateSelector)
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any running animation and vibration so nothing keeps playing after the view leaves
        // the window.
        findViewById<FeedActionLottieImage>(R.id.detailLike).reset()
        AppStore.store.unsubscribe(this)
        vibrator.cancel()
    }
    /**
     * Double tap only ever likes: when liked is true or still null it is a no-op.
     */
    fun doubleTap(){
        if(liked==false){
            doubleClick=true
            performClick()
            doubleClick=false
        }
    }
    fun bindFeed(feed: Feed?,desc: String?=null){
        findViewById<FeedActionLottieImage>(R.id.detailLike).reset()
        // The listener is replaced on each bind and captures that bind's feed and desc.
        setOnClickListener {
            if(!UserManager.requireLogin()) return@setOnClickListener
            // Taps during an animation are dropped, so rapid taps cannot send like and unlike
            // calls out of step with the icon.
            if(findViewById<FeedActionLottieImage>(R.id.detailLike).isPlaying) return@setOnClickListener
            if(liked==true){
                findViewById<FeedActionLottieImage>(R.id.detailLike).playCancel(true )
                // When buildFeedBundle returns null, apply is skipped and doubleClick is not reset
                // here; doubleTap still resets it afterwards.
                AnalyticsTracker.trackCustom("LIKE_BUTTON", FeedBundleBuilder.buildFeedBundle(feed,desc,true)?.apply {
                    putBoolean("double_tap",doubleClick)
                    doubleClick=false
                })
                // liked is not changed here; the new state appears only when the store reports it
                // through newState or a later bindFeed.
                MainScope().launch {
                    InteractApi.unlike(feed?.itemId)
                }
                vibrator.vibrate(100L)
            }else {
                // The toast shows at most once, since the guide flag is dismissed right after it
                // is shown.
                if(LikeGuidePrefs.isLikeGuideShown()){
                    Toast.makeText(context,context.getString(R.string.view_likeimage_twice_like_times_toast),Toast.LENGTH_SHORT).show()
                    LikeGuidePrefs.dismissLikeGuide()
                }
                findViewById<FeedActionLottieImage>(R.id.detailLike).playStart(true)
                AnalyticsTracker.trackCustom("LIKE_BUTTON", FeedBundleBuilder.buildFeedBundle(feed,desc,false)?.apply {
                    putBoolean("double_tap",doubleClick)
                    doubleClick=false
                })
                MainScope().launch {
                    InteractApi.like(feed?.itemId)
                }
                vibrator.vibrate(100L)
            }
        }
        // Cleared before seeding, so an item with no store entry shows the unliked icon and an
        // empty count.
        itemId = feed?.itemId
        liked = null
        likeCountText = null
        findViewById<FeedActionLottieImage>(R.id.detailLike).setImageResource(R.drawable.ic_unlike)
        findViewById<TextView>(R.id.detailLikeCount).text = null
        // If either lookup is null, updateLikeState changes nothing and the cleared state stays.
        val containedLike = AppStore.store.state.likeState?.likeHash?.get(itemId)
        val countText = AppStore.store.state.likeState?.likeTextHash?.get(itemId)
        updateLikeState(containedLike,countText)
    }

    override fun newState(state: PublishState?) {
        if(state!=null&&itemId!=null){
            updateLikeState(state.likeHash.get(itemId),state.likeTextHash.get(itemId))
        }
    }
    /**
     * Applies an update only when both values are known; for example, liked = true with a null
     * count text is ignored entirely.
     */
    fun updateLikeState(newLiked: Boolean?,newCountText:String?){
        if(newLiked!=null&&newCountText!=null){
            // Compared first so repeated equal states do not reset the icon.
            if(liked!=newLiked){
                liked = newLiked
                // The static icon is not set mid-animation, so a playing animation is not cut off;
                // it is set from liked once the animation has finished.
                if(!findViewById<FeedActionLottieImage>(R.id.detailLike).isPlaying){
                    if(liked == true) findViewById<FeedActionLottieImage>(R.id.detailLike).setImageResource(R.drawable.ic_liked)
                    else findViewById<FeedActionLottieImage>(R.id.detailLike).setImageResource(R.drawable.ic_unlike)
                } else refreshWhenIdle()
            }
            if(likeCountText!=newCountText){
                likeCountText = newCountText
                findViewById<TextView>(R.id.detailLikeCount).text = likeCountText
            }
        }
    }

    /**
     * Polls once per animation frame until the animation stops, then sets the icon from liked as
     * it is at that moment, so the last state wins.
     */
    private fun refreshWhenIdle() {
        val image = findViewById<FeedActionLottieImage>(R.id.detailLike)
        if (image.isPlaying) {
            postOnAnimation { refreshWhenIdle() }
            return
        }
        image.setImageResource(if (liked == true) R.drawable.ic_liked else R.drawable.ic_unlike)
    }

    /**
     * skipRepeats means newState runs only when the selected likeState differs from the previous
     * one.
     */
    object StateSelector:(Subscription<PublishingRootState>)->Subscription<PublishState?>{
        override fun invoke(it: Subscription<PublishingRootState>): Subscription<PublishState?> {
           return it.select(FeedStateExtractor).skipRepeats()
        }
    }
    /**
     * The result may be null; newState skips null states.
     */
    object FeedStateExtractor:(PublishingRootState)->PublishState?{
        override fun invoke(state: PublishingRootState): PublishState? {
            return state.likeState
        }
    }
}
