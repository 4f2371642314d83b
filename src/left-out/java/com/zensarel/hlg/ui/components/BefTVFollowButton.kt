/*
 * A follow button view that shows or hides its icon according to the app store's follow entry for
 * the bound user. While attached to a window it subscribes to the store, and only changes in that
 * user's entry reach newState. bindUser stores the user and the tracking fields, then applies the
 * store's current entry at once. Clicks go to BefTvFollowClickListener, and doFollow calls
 * FollowApi.follow in a main-scope coroutine, then reports success or failure through
 * followCallback.
 */
package com.zensarel.hlg.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import app.resources.ids.ViewIds
import app.api.FollowApi
import app.redux.AppStoreHolder
import app.publish.state.FollowState
import app.follow.model.FollowStatus
import app.ui.grid.BefTvFollowClickListener
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.rekotlin.StoreSubscriber

class BefTVFollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
), StoreSubscriber<FollowState?> {

    var userId: String? = null
    var pos: Int? = null
    var recInfo: String? = null
    var isAICollection: Boolean = false
    var followCallback: ((isSuccess: Boolean) -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // skipRepeats compares only the bound user's entry in followHash, so updates for other
        // users are skipped; while userId is null both sides are null and every update is skipped.
        AppStoreHolder.store.subscribe(this) {
            it.select { appState ->
                appState.followState
            }.skipRepeats { old, new ->
                (this@BefTVFollowButton.userId?.let { userId -> old?.followHash?.get(userId) }) ==
                        (this@BefTVFollowButton.userId?.let { userId -> new?.followHash?.get(userId) })
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This matches the subscribe in onAttachedToWindow, so a detached view receives no store
        // updates.
        AppStoreHolder.store.unsubscribe(this)
    }

    init {
        // Inflation must come before initView, which looks up the inflated children by id.
        View.inflate(context, R.layout.beftv_follow_button, this)
        initView()
    }

    fun initView() {
        findViewById<FeedActionLottieImage>(ViewIds.followLottie).setResources(
            "follow_button_transition.json",
            null,
            0,
            0
        )
        findViewById<FeedActionLottieImage>(ViewIds.followLottie).finishPlaying()
        findViewById<AppCompatImageView>(ViewIds.beftvFollowButton).visibility = View.VISIBLE
        setOnClickListener(BefTvFollowClickListener(this))
    }

    fun bindUser(userId: String, pos: Int?, recInfo: String?, aiCollection: Boolean?) {
        this.userId = userId
        this.pos = pos
        this.recInfo = recInfo
        // A null aiCollection is stored as false.
        this.isAICollection = aiCollection ?: false
        val followStatus =
            AppStoreHolder.store.state.followState?.followHash?.get(userId)
        updateFollowButton(followStatus)
    }

    override fun newState(state: FollowState?) {
        state?.let {
            userId?.let {
                // newState does nothing until bindUser has set userId.
                updateFollowButton(state.followHash[userId.toString()])
            }
        }
    }


    //更新关注按钮状态
    private fun updateFollowButton(followStatus: FollowStatus?) {
        userId?.let {
            //如果userid和自己user id相同，不显示关注按钮
            if (userId == UserManager.instance.userId) {
                findViewById<AppCompatImageView>(ViewIds.beftvFollowButton).visibility =
                    View.INVISIBLE
            } else {
                // A null followStatus leaves the current visibility unchanged.
                followStatus?.let {
                    // A followMeStatus of 0 shows the icon, and any other value, such as 1, hides
                    // it.
                    when (followStatus.followMeStatus) {
                        0 -> {
                            findViewById<AppCompatImageView>(ViewIds.beftvFollowButton).visibility =
                                View.VISIBLE
                        }
                        else -> {
                            findViewById<AppCompatImageView>(ViewIds.beftvFollowButton).visibility =
                                View.INVISIBLE
                        }
                    }
                }
            }
        }
    }

    fun doFollow(followStatus: FollowStatus?, userId: String?, context: Context) {
        // Each call launches on a new MainScope, so the API call, the toasts and the callback all
        // start on the main dispatcher.
        MainScope().launch {
            try {
                // With a null followStatus nothing is sent and followCallback is not invoked.
                if (followStatus != null) {
                    FollowApi.follow(
                        userId.toString(),
                        FollowStatus(followStatus.followMeStatus, followStatus.followStatus),
                        context
                    )
                    followCallback?.invoke(true)
                }
            } catch (e: Throwable) {
                // A null or empty exception message falls back to the follow_fail string.
                if (e.message.isNullOrEmpty()) {
                    Toast.makeText(context, R.string.follow_fail, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, e.message.toString(), Toast.LENGTH_SHORT).show()
                }
                followCallback?.invoke(false)
            }
        }
    }
}
