/*
 * Shows a bottom-anchored dialog of actions for one feed item and keeps its collect row in sync
 * with the app store. dialogType picks the layout, and setupViews wires each row to a listener
 * object that receives this dialog. The dialog subscribes to the store's collectState when
 * attached to a window and unsubscribes when detached. onCreate draws the collect icon from a
 * store snapshot, and newState redraws it on later changes. collect() calls InteractApi in a new
 * coroutine and reports the result with a toast.
 */
package com.zensarel.hlg.ui.components.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.R
import app.api.InteractApi
import app.feedback.listeners.FeedbackCallbackListener
import app.feedback.listeners.FeedbackDismissListener
import app.feedback.listeners.FeedbackReportNegativeListener
import app.feedback.listeners.FeedbackReportPositiveListener
import app.feedback.listeners.FeedbackShareListener
import app.redux.AppStoreHolder
import app.publish.state.CollectState
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Feed
import androidx.core.view.isVisible
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.rekotlin.StoreSubscriber

/**
 * dialogType 1 uses the comment feedback layout with a cancel button. Any other value uses
 * bottom_dialog, whose save_to_gallery row gets the callback listener.
 */
class FeedbackDialog(
    context: Context,
    val dialogType: Int,
    val feed: Feed? = null,
    val removeFeed: () -> Unit = { },
    val download: () -> Unit = { },
    private val cancel: () -> Unit = { },
    private val hideUninterest: Boolean = false,
    private val saveEnabled: Boolean = false
) : Dialog(context, R.style.bottom_dialog_style), StoreSubscriber<CollectState?> {

    // Null when feed is null. Store lookups then use a null key, and newState ignores every
    // update.
    private val feedId = feed?.itemId
    // The value last drawn by updateCollectIcon. It starts as null, so a first lookup that finds
    // no entry leaves the layout's default icon and title unchanged.
    private var collected: Boolean? = null

    // cancel runs before super.dismiss, and exceptions from either are swallowed. If cancel
    // throws, super.dismiss is not reached.
    override fun dismiss() {
        try {
            cancel.invoke()
            super.dismiss()
        } catch (_: Exception) {

        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only react when the collect flag of this feed changes
        AppStoreHolder.store.subscribe(this) {
            // Only this feed's entry is compared. With feedId A, a change from {A: true} to {A:
            // true, B: true} is skipped, so newState is not called.
            it.select { state ->
                state.collectState
            }.skipRepeats { old, new ->
                old?.collectHash?.get(feedId) == new?.collectHash?.get(feedId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (dialogType) {
            1 -> {
                setContentView(R.layout.dialog_comment_feedback)
            }
            else -> {
                setContentView(R.layout.bottom_dialog)
            }
        }
        // 设置弹窗从底部弹出
        window?.let {
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // 设置弹窗内容没有边距，可根据需求修改
            it.decorView.setPadding(0, 0, 0, 0)
            it.attributes = params
        }
        // Must run after setContentView, because findViewById reads views from the layout inflated
        // above.
        setupViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppStoreHolder.store.unsubscribe(this)
    }

    private fun setupViews() {
        // The un-interest rows are shown only for a type other than 0 with hideUninterest false.
        // Any other combination hides them.
        if (!hideUninterest
            && dialogType != 0
        ) {
            findViewById<LinearLayoutCompat>(R.id.un_interest_work).visibility = View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.un_interest_author).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayoutCompat>(R.id.un_interest_work).visibility = View.GONE
            findViewById<LinearLayoutCompat>(R.id.un_interest_author).visibility = View.GONE
        }
        // saveEnabled only controls the save row's visibility for type 0. For other types the
        // layout's own visibility stands.
        if(dialogType == 0) {
            findViewById<LinearLayoutCompat>(R.id.save_to_gallery)?.let { it.isVisible = saveEnabled }
        }
        findViewById<LinearLayoutCompat>(R.id.un_interest_work).setOnClickListener(
            FeedbackReportPositiveListener(
                this
            )
        )
        findViewById<LinearLayoutCompat>(R.id.un_interest_author).setOnClickListener(
            FeedbackReportNegativeListener(
                this
            )
        )
        // The branches use non-null findViewById, so the chosen layout must contain cancel_button
        // for type 1 and save_to_gallery otherwise.
        if (dialogType == 1) {
            findViewById<AppCompatTextView>(R.id.cancel_button).setOnClickListener(
                FeedbackDismissListener(
                    this
                )
            )
        } else {
            findViewById<LinearLayoutCompat>(R.id.save_to_gallery).setOnClickListener(
                FeedbackCallbackListener(
                    this
                )
            )
        }
        // The safe call lets a layout without a collect row skip this listener.
        findViewById<LinearLayoutCompat>(R.id.collect)?.setOnClickListener(
            FeedbackShareListener(
                this
            )
        )
        // Reads the current store snapshot directly, so the icon matches the state at creation
        // time.
        val collectState = AppStoreHolder.store.state.collectState
        val collect = collectState?.collectHash?.get(feedId)
        updateCollectIcon(collect)
    }

    fun collect(context: Context, feed: Feed) {
        // When requireLogin returns false, the method returns and no request is sent.
        if (!UserManager.requireLogin()) return
        val collectState = AppStoreHolder.store.state.collectState
        val collect = collectState?.collectHash?.get(feedId)
        // False, or null when the store has no entry for this feed, collects. Only an explicit
        // true takes the uncollect branch. Collect sends the passed feed's itemId, while
        // uncollect sends this dialog's feedId.
        if (collect != true) {
            // Each call starts its own MainScope coroutine, so the toasts run on the main thread.
            // A failure shows a toast only when the exception has a message.
            MainScope().launch {
                try {
                    InteractApi.collect(feed.itemId)
                    Toast.makeText(
                        context,
                        R.string.collect_success,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } catch (e: Exception) {
                    e.message?.let {
                        Toast.makeText(
                            context,
                            it,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        } else {
            MainScope().launch {
                try {
                    InteractApi.unCollect(feedId)
                    Toast.makeText(
                        context,
                        R.string.uncollect_success,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } catch (e: Exception) {
                    e.message?.let {
                        Toast.makeText(
                            context,
                            it,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    // A null state or a missing entry passes null, and updateCollectIcon then draws the empty star
    // unless null is already drawn.
    override fun newState(state: CollectState?) {
        feedId?.let {
            val collect = state?.collectHash?.get(it)
            updateCollectIcon(collect)
        }
    }

    // Redraws only when the value differs from collected. true draws the filled star and collected
    // text. false or null draws the empty star and collect text. Example: collected null, then
    // true, then false gives the filled icon followed by the empty one.
    private fun updateCollectIcon(collect: Boolean?) {
        if (collected != collect) {
            collected = collect
            if (collected == true) {
                findViewById<AppCompatImageView>(R.id.collect_icon)?.setImageResource(R.drawable.mine_star)
                findViewById<AppCompatTextView>(R.id.collect_title)
                    ?.text = context.getString(R.string.emoji_collected)
            } else {
                findViewById<AppCompatImageView>(R.id.collect_icon)?.setImageResource(R.drawable.mine_star_empty)
                findViewById<AppCompatTextView>(R.id.collect_title)
                    ?.text = context.getString(R.string.emoji_collect)
            }
        }
    }
}
