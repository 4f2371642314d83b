/*
 * Base fragment for one Feed's detail page, handling its comment input, comment sheet, status
 * dialog and screen-on flag. feed, fromBefTv and fromRoute are first filled by router injection,
 * and feed and fromBefTv are then set again by parseArguments when the view is created.
 * commentViewModel is built from feed!!.itemId on first use, so feed must be set before that.
 * detailModel is shared with the host activity and holds cross-page state such as the current
 * feed, the last toast and the share and autoplay flags. Dialog results come back through
 * callbacks that update commentViewModel, and a result marked for sending goes through
 * sendComment.
 */
package com.zensarel.hlg.ui.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.common.LoginGuideManager
import app.feed.analytics.FeedAnalytics
import app.at.wrapper.AtInputLauncher
import app.comment.launch.CommentLauncher
import app.json.MoshiHolder
import app.redux.AppStoreHolder
import app.interaction.action.LastViewFeedUpdateAction
import app.detail.charge.DetailCommonViewModel
import app.core.base.ui.detail.DetailLayoutChangeListener
import app.detail.charge.VideoPlayerViewModel
import app.comment.action.CommentViewModelFactory
import app.comment.action.DetailCommentViewModel
import app.main.observer.MainCommonViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.zensarel.hlg.R
import com.zensarel.hlg.api.AtList
import com.kwai.middleware.imp.model.Comment
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.dialog.HlgDialog
import app.lifecycle.VitaScope
import app.lifecycle.provider.vita
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class DetailBaseFragment : Fragment() {

    /**
     * Nullable until the arguments are read; parseArguments replaces the injected value with a
     * Moshi decode of the same "feed" string.
     */
    @JvmField
    @Autowired(name = "feed")
    var feed: Feed? = null

    @JvmField
    @Autowired(name = "from_befTV")
    var fromBefTv: Boolean = false

    /**
     * Only router injection sets this; parseArguments leaves it as it is.
     */
    @JvmField
    @Autowired(name = "from_route")
    var fromRoute: String? = null

    /**
     * Activity-scoped, so the state it holds is seen by every detail page in the same activity.
     */
    val detailModel: DetailCommonViewModel by activityViewModels()

    val shareModel: MainCommonViewModel by activityViewModels()

    // Resolved through the vita provider of the global owner
    val modelProvider: VideoPlayerViewModel = when (val owner = vita(this).with(VitaScope.GlobalScope).owner) {
        is VitaScope.DeferredScope -> vita(owner).createSingleProvider(owner.lifecycleOwner, null).get(VideoPlayerViewModel::class.java)
        is VitaScope.LifecycleScope -> vita(owner).createMultipleProvider(VideoPlayerViewModel::class.java, owner.lifecycleOwner, null).get(VideoPlayerViewModel::class.java)
        is VitaScope.GlobalScope -> vita(owner).createGlobalProvider(null as ViewModelProvider.Factory?).get(VideoPlayerViewModel::class.java)
    }

    /** This page's index in the detail list (the activity's feed list); -1 while its feed is not in it. */
    val position: Int
        get() = detailModel.indexOfFeed(feed)

    /**
     * Built lazily with the application and the feed's itemId, so reading it while feed is null
     * throws.
     */
    val commentViewModel: DetailCommentViewModel by viewModels {
        CommentViewModelFactory(requireActivity().application, feed!!.itemId)
    }

    /**
     * Called from onViewCreated. Without arguments nothing changes; a missing "feed" key gives
     * Moshi an empty string as input.
     */
    fun parseArguments() {
        arguments?.let { args ->
            this.feed = MoshiHolder.getMoshi().adapter(Feed::class.java).fromJson(args.getString("feed", ""))
            this.fromBefTv = args.getBoolean("from_befTV")
        }
    }

    /**
     * Blank input (empty or only whitespace) just shows the empty-comment tip. Otherwise it
     * reports analytics, starts the post in a new main scope and shows the sent toast without
     * waiting for the result. Either way the input text is cleared at the end.
     */
    fun sendComment(comment: String, replyCommentId: String?) {
        if (comment.isBlank()) {
            activity?.let {
                Toast.makeText(it, R.string.comment_empty_tip, 0).show()
            }
        } else {
            FeedAnalytics.reportCommentSend(
                detailModel.currentFeed,
                commentViewModel.draftText,
                "detail_page",
                detailModel.shareEnabled,
                detailModel.commentText,
                detailModel.nextCursor
            )
            MainScope().launch {
                // A null or empty id posts a top-level comment; any other value replies to that
                // id.
                if (replyCommentId.isNullOrEmpty()) {
                    commentViewModel.addComment(comment)
                } else {
                    commentViewModel.replyComment(comment, replyCommentId)
                }
            }
            showToast()
        }
        commentViewModel.commentInput.value = ""
    }

    /**
     * Reply stays enabled while the sheet is open. The callback turns it off again and copies back
     * the returned comment list, the total count and the fake count added to newCommentCount. feed
     * must be non-null.
     */
    fun showCommentDialog() {
        commentViewModel.enableReply.value = true
        CommentLauncher.instance.openCommentSheet(
            parentFragmentManager,
            feed!!,
            detailModel.lastFeedId,
            if (feed!!.itemMedia == 1) 2131099754 else 0
        ) { intent ->
            commentViewModel.enableReply.value = false
            val extras = intent?.extras
            @Suppress("UNCHECKED_CAST")
            val list = extras?.getSerializable("comment_list") as ArrayList<Comment>?
            if (list != null) {
                commentViewModel.comments.value = list
            }
            // Bundle.getInt gives 0 for a missing key, so a result without "comment_count" sets
            // totalCount to 0 and one without "fake_comment_count" leaves newCommentCount
            // unchanged.
            if (extras != null) {
                commentViewModel.totalCount.value = extras.getInt("comment_count")
            }
            if (extras != null) {
                commentViewModel.newCommentCount += extras.getInt("fake_comment_count")
            }
        }
    }

    /**
     * The input opens prefilled with the current text, placeholder, draft text and @-list, and its
     * result is handled by handleResultIntent.
     */
    fun showSoftInDialog() {
        commentViewModel.enableReply.value = true
        AtInputLauncher.showMiddleInput(
            parentFragmentManager,
            commentViewModel.commentInput.value,
            commentViewModel.placeholder.value,
            commentViewModel.draftText,
            commentViewModel.atList.value
        ) { intent ->
            commentViewModel.enableReply.value = false
            handleResultIntent(intent)
        }
    }

    /**
     * Does nothing while detached. The title and icon switch on whether selectedIndex is 0, and
     * the body is pageSource, or empty when that is null.
     */
    fun showStatusDialog() {
        val context = context
        if (context != null) {
            val string = if (detailModel.selectedIndex == 0) {
                context.getString(R.string.detail_bdt_dialog_title1)
            } else {
                context.getString(2131829061)
            }
            val color = ContextCompat.getColor(context, R.color.black)
            val content = detailModel.pageSource ?: ""
            val color2 = ContextCompat.getColor(context, R.color.text_black_05)
            val string2 = context.getString(R.string.okay)
            HlgDialog(
                context, string, content, string2, null, null,
                ContextCompat.getColor(context, R.color.red00), 0, 0, 0, 0, null, null, false, false, false,
                if (detailModel.selectedIndex == 0) R.drawable.ic_dialog_status1 else R.drawable.ic_detail_ndt_dialog,
                color, color2, 1
            ).show()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stop keeping the screen on
        requireActivity().window.clearFlags(128)
    }

    override fun onResume() {
        super.onResume()
        // Keep the screen on while the detail page is visible
        requireActivity().window.setFlags(128, 128)
        LoginGuideManager.onFeedShown(feed?.itemId ?: "", requireContext())
        // Pages opened from the profile's published or collected lists don't record a last-viewed
        // feed. Otherwise the activity's current feed, not necessarily this page's, is dispatched,
        // with the flag true only when fromBefTv is set and that feed is an AI collection.
        if (fromRoute != "/app/main/content/profile/published" && fromRoute != "/app/main/content/profile/collected") {
            val feed = detailModel.currentFeed
            if (feed != null) {
                AppStoreHolder.store.dispatch(
                    LastViewFeedUpdateAction(feed.itemId, fromBefTv && feed.isAICollection == true)
                )
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Must run before feed is read below.
        parseArguments()
        // The sheet opens automatically only when sharing is enabled or a last feed id exists, and
        // only on the page that holds the activity's current feed. It opens at once if the view is
        // already laid out; otherwise a layout listener is attached.
        if (detailModel.shareEnabled || !detailModel.lastFeedId.isNullOrEmpty()) {
            if (feed!!.itemId == detailModel.currentFeedId) {
                if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                    showCommentDialog()
                } else {
                    view.addOnLayoutChangeListener(DetailLayoutChangeListener(this))
                }
            }
        }
        // Runs on each view creation while autoplay is enabled.
        if (detailModel.autoPlayEnabled) {
            showStatusDialog()
        }
    }

    companion object

    /**
     * The toast lives in the shared detailModel, so a new send on any page cancels the previous
     * message before showing its own.
     */
    fun showToast() {
        if (detailModel.toast != null) {
            detailModel.toast?.cancel()
        }
        detailModel.toast = Toast.makeText(context, R.string.detail_comment_sent, 0)
        detailModel.toast?.show()
    }

    /**
     * Ignores null data or null extras. The @-list is replaced, becoming null when "friend_at" is
     * absent. If "need_send" is true, the text is sent with draftText passed as the reply id and
     * the input is reset. Otherwise the text, the reply-to placeholder and the reply id are stored
     * as a draft for the next time the input opens.
     */
    fun handleResultIntent(data: Intent?) {
        if (data != null) {
            val extras = data.extras
            if (extras != null) {
                val string = extras.getString("comment", "")
                if (string != null) {
                    commentViewModel.atList.value = data.extras?.getString("friend_at")?.let {
                        MoshiHolder.getMoshi().adapter(AtList::class.java).fromJson(it)
                    }
                    if (data.extras?.getBoolean("need_send") == true) {
                        sendComment(string, commentViewModel.draftText)
                        commentViewModel.resetInput()
                    } else {
                        commentViewModel.commentInput.value = string
                        commentViewModel.placeholder.value = data.extras?.getString("reply_to", "")
                        commentViewModel.draftText = data.extras?.getString("reply_id", "")
                    }
                }
            }
        }
    }
}
