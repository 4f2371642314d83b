/*
 * A text-view button that shows whether one user is followed, using the followState in the app
 * store. While attached to a window it subscribes through FollowStateSelector, and newState and
 * setFollowUser both map followHash[userId] to followed by testing followMeStatus != 0.
 * setFollowedState applies the text, colours, pill background and visibility, while a click checks
 * login and calls FollowApi.follow in a coroutine, showing a toast on any failure. setFollowUser
 * or bind must set userId first: until then store updates are ignored and the button stays
 * INVISIBLE.
 */
package com.zensarel.hlg.ui.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.api.FollowApi
import app.follow.model.FollowStatus
import app.redux.AppStoreHolder as AppStore
import app.publish.state.FollowState
import app.publish.state.AppState as PublishingState
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

/**
 * @description: 关注按钮
 * 1.监听关注的状态
 * 2.点击的时候联网
 */
class FollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), StoreSubscriber<FollowState?> {

    /**
     * Set through setFollowUser or bind; newState and updateVisibility do nothing while it is
     * null.
     */
    var userId: String? = null
    /**
     * Null means followHash has no entry for the user; true and false come from followMeStatus.
     */
    var followed: Boolean? = null
    private var followedTextColor: Int = 0
    private var unfollowedTextColor: Int = 0
    private var followedBgColor: Int = 0
    private var unfollowedBgColor: Int = 0
    /**
     * Read from the igon_avoid attribute; when true, a followed user's button is made INVISIBLE
     * instead of showing the followed text.
     */
    private var hideWhenFollowed: Boolean = false

    init {
        initAttributes(attrs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This is paired with AppStore.store.unsubscribe(this) in onDetachedFromWindow.
        AppStore.store.subscribe(this, FollowStateSelector)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppStore.store.unsubscribe(this)
    }


    /**
     * Reads the store right away so the button is correct before the next store update arrives.
     */
    fun setFollowUser(userId: String) {
        this.userId = userId
        val followState = AppStore.store.state.followState
        // A missing entry gives null, which setFollowedState treats as not followed for text but
        // leaves the background unchanged.
        val followed = followState?.followHash?.get(userId)?.let { it.followMeStatus != 0 }
        setFollowedState(followed)
    }

    override fun newState(state: FollowState?) {
        // Null states are skipped, and so are all states while no userId is set.
        state ?: return
        userId?.let { userId ->
            val followed = state.followHash[userId]?.let { it.followMeStatus != 0 }
            setFollowedState(followed)
        }
    }

    /** The page name, position and recommendation info of the card this button is bound from. */
    var tabName: String? = null
    /**
     * Set by bind; they are only stored in this class.
     */
    var page: Int? = null
    var recInfo: String? = null

    /** Binds the button to [followId] on a card at [page] of the page [tabName]. */
    fun bind(followId: String, tabName: String?, page: Int?, recInfo: String?) {
        this.tabName = tabName
        this.page = page
        this.recInfo = recInfo
        setFollowUser(followId)
    }

    /**
     * A repeated value changes no text or colour: a repeated null changes nothing, and a repeated
     * true or false only rechecks visibility. For example, going from null to false gives VISIBLE,
     * the unfollowed text and the unfollowed colours, and then updateVisibility may still hide it.
     */
    fun setFollowedState(followed: Boolean?) {
        if (this.followed == followed) {
            if (followed != null) updateVisibility()
            return
        }
        this.followed = followed
        // Runs before the text branches; it returns at once for null, so the background stays as
        // it was.
        updateBackground()
        if (this.followed == true) {
            if (hideWhenFollowed) {
                // The text and colour are left unchanged here because the button is hidden.
                visibility = View.INVISIBLE
            } else {
                text = context.getString(R.string.followed)
                setTextColor(followedTextColor)
            }

        } else {
            // This branch also handles null, so an unknown status looks like "not followed".
            visibility = View.VISIBLE
            text = context.getString(R.string.unfollowed)
            setTextColor(unfollowedTextColor)
        }
        updateVisibility()
    }

    /**
     * Hides the button for the logged-in user's own id, and for a followed user when
     * hideWhenFollowed is set. With no userId it leaves visibility unchanged, so the INVISIBLE set
     * in initAttributes remains.
     */
    private fun updateVisibility() {
        userId?.let {
            visibility = if (UserManager.userId == it || (followed == true && hideWhenFollowed)) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Selects only followState, and skipRepeats drops states equal to the previous one, so
     * newState is called only when followState changes.
     */
    object FollowStateSelector : (Subscription<PublishingState>) -> Subscription<FollowState?> {
        override fun invoke(appStateI: Subscription<PublishingState>): Subscription<FollowState?> {
            return appStateI
                .select { appState -> appState.followState }.skipRepeats()
        }
    }

    /**
     * Called from init: the button starts INVISIBLE and becomes visible only once a follow state
     * is applied.
     */
    fun initAttributes(attrs: AttributeSet?) {
        visibility = View.INVISIBLE

        setOnClickListener {
            if (UserManager.requireLogin()) {
                // Each click launches its own coroutine in a new MainScope that is not cancelled
                // on detach. A missing hash entry sends a default FollowStatus().
                MainScope().launch {
                    try {
                        FollowApi.follow(userId.toString(), AppStore.store.state.followState?.followHash?.get(userId.toString()) ?: FollowStatus())
                    } catch (ex: Throwable) {
                        Toast.makeText(context,R.string.follow_failed,Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        // Each colour falls back to an app colour resource when the attribute is absent.
        var mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.FollowButton)
        hideWhenFollowed = mTypedArray.getBoolean(R.styleable.FollowButton_igon_avoid, false)
        followedTextColor = mTypedArray.getColor(
            R.styleable.FollowButton_igon_textcolor_followed,
            ContextCompat.getColor(context, R.color.root_white)
        )
        unfollowedTextColor = mTypedArray.getColor(
            R.styleable.FollowButton_igon_textcolor_unfollowed,
            ContextCompat.getColor(context, R.color.root_black)
        )
        followedBgColor = mTypedArray.getColor(
            R.styleable.FollowButton_igon_bgcolor_followed,
            ContextCompat.getColor(context, R.color.color_f9_grey)
        )
        unfollowedBgColor = mTypedArray.getColor(
            R.styleable.FollowButton_igon_bgcolor_unfollowed,
            ContextCompat.getColor(context, R.color.black)
        )
        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be used again.
        mTypedArray.recycle()
        //无论如何都让文字居中.
        setGravity(Gravity.CENTER)


        // The corner radius needs the real height. Called from init the view is not laid out yet,
        // so the listener runs updateBackground once after the first layout and then removes
        // itself.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            updateBackground()
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    updateBackground()
                }
            })
        }
    }

    /**
     * Returns while followed is null. The radius is half the height using integer division, so a
     * height of 29 px gives 14f, and a height of 0 before layout gives square corners until the
     * layout listener runs.
     */
    fun updateBackground() {
        followed ?: return
        var drawable = GradientDrawable().apply {
            setColor(if (followed == true) followedBgColor else unfollowedBgColor)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = (height / 2).toFloat()
        }
        background = drawable
    }
}
