/*
 * Shows a full-screen sheet that lists a video feed's comments, with an input bar for text and
 * emoji comments. ARouter fills the background colour, feed and comment id in onCreate.
 * onViewCreated then wires the mask, drag-to-close, the two Epoxy lists, the header, the observers
 * and the first load, in that order. Text typed in the input shown by showSoftInDialog comes back
 * through handleIntent, and sendComment posts it through the comment view model. The helpers in
 * app/detail/comment call back into the dialog through the accessors and callbacks at the end of
 * the class. On each pause, the newest comments and counts go back to the target fragment.
 */
package com.zensarel.hlg.ui.detail.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.kwai.middleware.imp.model.Comment
import com.zensarel.hlg.R
import com.zensarel.hlg.api.AtList
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.detail.SnappingLinearLayoutManager
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.zensarel.hlg.ui.drag.DragToClose
import com.zensarel.hlg.ui.profile.ProfileActivity

import app.resources.ids.ViewIds
import app.common.ContextUtils
import app.feed.analytics.FeedAnalytics
import app.at.wrapper.AtInputLauncher
import app.json.MoshiHolder
import app.analytics.EventReporter
import app.redux.AppStoreHolder
import app.publish.state.AppState
import app.detail.charge.DetailCommonViewModel
import app.detail.charge.EmojiAnimationHelper as EmojiRateLimiter
import app.detail.comment.CommentCloseClickListener
import app.detail.comment.CommentDismissClickListener
import app.detail.comment.CommentEdgeEffectFactory
import app.detail.comment.CommentReminderObserver
import app.detail.comment.CommentReplayObserver
import app.detail.comment.CommentScrollListener
import app.detail.comment.CommentSendClickListener
import app.detail.comment.CommentSheetCallback
import app.detail.comment.CommentSpaceUpdater
import app.detail.comment.CommentTitleObserver
import app.detail.comment.RecycleViewLayoutListener
import app.detail.comment.VideoCommentHasMoreObserver
import app.detail.comment.VideoCommentListObserver
import app.detail.comment.VideoCommentScrollRunnable
import app.detail.comment.VideoInputCommentTextObserver
import app.detail.comment.VideoInputNameIndexObserver
import app.comment.action.CommentViewModelFactory
import app.comment.action.DetailCommentViewModel
import app.util.autoResizeOnSoftKeyboardShow
import app.keyboard.KeyboardHeightAdjuster
import app.apm.util.ExceptionReporter
import org.jetbrains.anko.dip
import com.gyf.immersionbar.ImmersionBar

import java.io.Serializable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Dialog showing the comments of a video feed together with a comment input bar.
 */
class VideoCommentDialog : DialogFragment() {
    /** The view with this id, as the synthetic view accessors of its helpers look it up. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)


    /**
     * Colour resource for the mask behind the sheet; the default 0 clears the mask's background
     * instead of colouring it.
     */
    @JvmField @Autowired(name = "background_res") var backgroundRes: Int = 0
    /**
     * Must be injected before commentViewModel is first read, because that view model's factory
     * dereferences feed!!.itemId.
     */
    @JvmField @Autowired(name = "feed") var feed: Feed? = null
    /**
     * When present, it becomes the view model's commentDraft in initCommentMask, and
     * observeViewModels then hands it to the controller as the replay id.
     */
    @JvmField @Autowired(name = "comment_id") var commentId: String? = null

    /**
     * Assigned by the autoResizeOnSoftKeyboardShow callback in onViewCreated and released in
     * onDestroyView; it is null before that callback runs.
     */
    private var keyboardHeightAdjuster: KeyboardHeightAdjuster? = null

    /**
     * Scoped to the host activity, so the toast, the emoji block flag and the current feed are
     * shared beyond this dialog.
     */
    private val detailCommonViewModel: DetailCommonViewModel by activityViewModels()
    /**
     * Scoped to this dialog and built lazily on first access, which needs the fragment attached
     * and feed already injected.
     */
    private val commentViewModel: DetailCommentViewModel by viewModels {
        CommentViewModelFactory(requireActivity().application, feed!!.itemId)
    }
    /**
     * Both controllers are created in initRecycleView; reading either one before that throws.
     */
    private lateinit var videoCommentController: VideoCommentController
    private lateinit var videoInputCommentController: VideoInputCommentController

    /**
     * Set only in the emoji callback, from the current feed's item id; it keys the emoji click
     * frequency map.
     */
    private lateinit var feedId: String
    /**
     * Stamped in onResume, so that onPause can report how long the list stayed in front.
     */
    private var resumeTimeMillis: Long = 0

    /**
     * Any exception thrown by the superclass dismiss is swallowed, so closing the sheet never
     * throws to the caller.
     */
    override fun dismiss() {
        try { super.dismiss() } catch (_: Exception) {}
    }

    /**
     * The previous toast is kept in the shared view model and cancelled first, so repeated sends
     * replace the message instead of queueing toasts.
     */
    private fun showSentToast() {
        if (detailCommonViewModel.toast != null) detailCommonViewModel.toast?.cancel()
        detailCommonViewModel.toast =
            Toast.makeText(requireContext(), R.string.detail_comment_sent, Toast.LENGTH_SHORT)
        detailCommonViewModel.toast?.show()
    }

    private fun initCommentMask() {
        // This draft is what observeViewModels later copies into the controller, so this method
        // must run before it.
        commentId?.let { commentViewModel.commentDraft = it }
        // 0 means no background colour was passed in.
        if (backgroundRes == 0) {
            requireView().findViewById<FrameLayout>(ViewIds.commentMask).background = null
        } else {
            requireView().findViewById<FrameLayout>(ViewIds.commentMask)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundRes))
        }
    }

    private fun initDragListener() {
        requireView().findViewById<DragToClose>(ViewIds.commentRoot)
            .setDragListener(CommentSheetCallback(this))
    }

    private fun initRecycleView() {
        requireView().findViewById<EpoxyRecyclerView>(ViewIds.commentRecyclerView).apply {
            edgeEffectFactory = CommentEdgeEffectFactory(this@VideoCommentDialog)
        }
        videoCommentController = VideoCommentController(requireContext()).apply {
            // Ids with this prefix cannot be replied to and only show a failure toast. Any other
            // id is stored as the reply target together with the user's name, a layout listener
            // scrolls the list to that comment, and the input opens.
            onReplyClicked = { id, user ->
                if (id.startsWith("FAKE_COMMENT_ID_")) {
                    Toast.makeText(
                        requireContext(),
                        requireContext().getString(R.string.reply_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    commentViewModel.draftText = id
                    commentViewModel.placeholder.value = user
                    requireView()
                        .findViewById<EpoxyRecyclerView>(ViewIds.commentRecyclerView)
                        .addOnLayoutChangeListener(RecycleViewLayoutListener(this@VideoCommentDialog, id))
                    showSoftInDialog()
                }
            }
            // The controller reports a long press by id and name; the text and whether the comment
            // is the viewer's own are read off the listed comment.
            onLongClicked = { id, nickname ->
                val listed = commentViewModel.comments.value?.find { it.mCommentId == id }
                val content = listed?.mContent ?: ""
                val isRootComment = listed?.mCommentUser?.mUserId == UserManager.instance.userId
                val isAuthor = if (!isRootComment) {
                    // isRootComment is true when the viewer wrote the comment. Otherwise the menu
                    // treats the viewer as author only when the viewer also wrote the feed.
                    feed?.author?.userId == UserManager.instance.userId
                } else true
                commentViewModel.showCommentMenu(
                    requireActivity(),
                    id,
                    nickname,
                    content,
                    isAuthor,
                    !isRootComment,
                    menuCallback = videoCommentController.onReplyClicked ?: { _, _ -> }
                )
            }
        }

        // Emoji taps are rate-limited per feed. A blocked tap sets the shared isEmojiBlocked flag
        // and may show a tip. An allowed tap sends the emoji as a top-level comment and replays
        // its animation.
        videoInputCommentController = VideoInputCommentController(
            settingClicked = { showSoftInDialog() },
            emojiCallback = { emoji ->
                ContextUtils.prepare(requireContext())
                feedId = detailCommonViewModel.currentFeed?.itemId.toString()
                val rateLimiter = EmojiRateLimiter()
                if (!rateLimiter.checkRateLimit(System.currentTimeMillis(), detailCommonViewModel)) {
                    // Emoji comments are sent too often: show a tip chosen by the send count instead.
                    detailCommonViewModel.isEmojiBlocked = true
                    // The stored count for this feed is null when the feed has no entry, and then
                    // no tip is shown.
                    val sendCount = AppStoreHolder.store.state
                        .emojiClickTimeState?.emojiClickFreqHash?.get(feedId)
                    // Cycles through tip codes 0 to 2; for example, a count of 7 gives 7 % 3 = 1.
                    val tipIndex = sendCount?.let { it % 3 }
                    if (tipIndex != null) {
                        context?.let { rateLimiter.showMessageForCode(tipIndex, it, detailCommonViewModel) }
                    }
                } else {
                    // The empty target id makes sendComment add a new comment rather than a reply.
                    sendComment(emoji, "")
                    val animationFile = rateLimiter.getEmojiAnimationFile(emoji)
                    val emojiAnim = requireView().findViewById<FeedActionLottieImage>(ViewIds.emojiAnim)
                    emojiAnim.bringToFront()
                    emojiAnim.setResources(animationFile, null, 0, 0)
                    // A running animation is cancelled first, so the new file plays from its
                    // start.
                    if (emojiAnim.isAnimating) {
                        emojiAnim.cancelAnimation()
                    }
                    emojiAnim.playStartAnimation(true)
                }
            },
            isDarkMode = true,
            // color resource
            color = 2131099746
        )

        requireView().findViewById<EpoxyRecyclerView>(ViewIds.commentInputRecyclerView)
            .setController(videoInputCommentController)
        requireView().findViewById<EpoxyRecyclerView>(ViewIds.commentRecyclerView).apply {
            setController(this@VideoCommentDialog.videoCommentController)
            // stackFromEnd fills the list from the bottom, so a short list sits against the input
            // bar.
            val linearLayoutManager = SnappingLinearLayoutManager(context).apply {
                stackFromEnd = true
            }
            // Without an item animator, model rebuilds change the rows without animating them.
            itemAnimator = null
            layoutManager = linearLayoutManager
            addOnScrollListener(CommentScrollListener(linearLayoutManager, this@VideoCommentDialog))
        }
    }

    private fun observeViewModels() {
        // The observers are tied to the view lifecycle, so they stop when the view is destroyed.
        commentViewModel.showEmptyState.observe(viewLifecycleOwner, CommentReminderObserver<Boolean>(this))
        commentViewModel.loadingState.observe(viewLifecycleOwner, CommentReplayObserver<Boolean>(this))
        requireView().findViewById<FrameLayout>(ViewIds.commentReminder).setOnClickListener(
            CommentSendClickListener(this)
        )
        // Copies the draft set in initCommentMask, so this line depends on that method having run
        // first.
        videoCommentController.replayCommentId = commentViewModel.commentDraft
    }

    private fun loadData() {
        // When the first load ends with zero comments and no error message, the input opens at
        // once.
        commentViewModel.loadMoreComments {
            if (commentViewModel.totalCount.value == 0 && commentViewModel.errorMessage.value.isNullOrEmpty()) {
                showSoftInDialog()
            }
        }
        // These observers push view-model changes into the two controllers. They attach after the
        // load starts, and LiveData still delivers the latest value when an observer attaches.
        commentViewModel.apply {
            commentInput.observe(viewLifecycleOwner, VideoInputCommentTextObserver(videoInputCommentController))
            atList.observe(viewLifecycleOwner, VideoInputNameIndexObserver(videoInputCommentController))
            comments.observe(viewLifecycleOwner, VideoCommentListObserver(videoCommentController, commentViewModel, this@VideoCommentDialog))
            hasMore.observe(viewLifecycleOwner, VideoCommentHasMoreObserver(videoCommentController))
        }
    }

    private fun initCommentHeader() {
        requireView().findViewById<AppCompatImageView>(ViewIds.commentClose).setOnClickListener(
            CommentCloseClickListener(this)
        )
        // Shows the feed's own reply count until the totalCount observer below reports the loaded
        // total.
        requireView().findViewById<AppCompatTextView>(ViewIds.commentTitle).text =
            requireContext().getString(R.string.detail_comment_count, feed?.replyCount)
        commentViewModel.totalCount.observe(viewLifecycleOwner, CommentTitleObserver<Int>(this))
        requireView().findViewById<FrameLayout>(ViewIds.topPadding).setOnClickListener(
            CommentDismissClickListener(this)
        )
    }

    /**
     * Does nothing without a target fragment. Otherwise the target gets at most the last 20 listed
     * comments; for example, 35 comments give subList(15, 35). It also gets the total and
     * new-comment counts.
     */
    private fun setResultToTarget() {
        targetFragment?.let { parent ->
            val data = Intent().apply {
                val list = arrayListOf<Comment>()
                commentViewModel.comments.value?.let { comments ->
                    if (comments.size > 20)
                        list.addAll(comments.subList(comments.size - 20, comments.size))
                    else list.addAll(comments)
                }
                putExtra("comment_list", list)
                // The total may still be null before the first load; the cast picks the
                // Serializable overload of putExtra.
                putExtra("comment_count", commentViewModel.totalCount.value as Serializable?)
                putExtra("fake_comment_count", commentViewModel.newCommentCount)
            }.let { it }
            // Calls the target's onActivityResult directly, with no fragment manager in between.
            parent.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        }
    }

    /**
     * Opens the input with the current text, the reply placeholder, the reply id and the @ list,
     * and the result comes back to handleIntent. A call while detached, or any exception, is
     * reported instead of thrown.
     */
    fun showSoftInDialog() {
        try {
            if (this.isAdded) {
                commentViewModel.atList.let { atList ->
                    AtInputLauncher.showMiddleInput(
                        childFragmentManager,
                        commentViewModel.commentInput.value,
                        commentViewModel.placeholder.value,
                        commentViewModel.draftText,
                        atList.value,
                        this@VideoCommentDialog::handleIntent
                    )
                }
            } else {
                ExceptionReporter.reportOrCache(RuntimeException("comment dialog not added"))
            }
        } catch (ex: Exception) {
            ExceptionReporter.reportOrCache(ex)
        }
    }

    // ------------------------------------------------------------------
    // Fragment lifecycle
    // ------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills backgroundRes, feed and commentId from the arguments; this must happen before
        // anything touches commentViewModel.
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Before inflating, the window is made full screen, able to take keyboard focus, and
        // resized when the soft keyboard shows.
        dialog?.window?.run {
            decorView.setPadding(0, 0, 0, 0)
            clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            val params = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            attributes = params
            decorView.setPadding(0, 0, 0, 0)
        }
        return inflater.inflate(R.layout.dialog_comment, container, false)
    }

    override fun getTheme(): Int = R.style.CommentDialog

    override fun onPause() {
        super.onPause()
        // Results go back on every pause, not only on dismissal, so the target sees the latest
        // comments whenever the dialog leaves the front.
        setResultToTarget()
        EventReporter.reportAdvancedEvent(
            "COMMENT_LIST_LEAVE",
            "879188",
            FeedAnalytics.buildFeedBundle(detailCommonViewModel.currentFeed)?.apply {
                // Milliseconds since the last onResume.
                putString("stay_length", (System.currentTimeMillis() - resumeTimeMillis).toString())
                putBoolean("is_list_click", detailCommonViewModel.shareEnabled)
                // The recommendation fields are added only when the current feed carries recInfo.
                detailCommonViewModel.currentFeed?.recInfo?.let {
                    putString("rec_info", it)
                    putString("tab_class_id", detailCommonViewModel.commentText)
                    putString("tab_class_name", detailCommonViewModel.nextCursor)
                }
            }.let { it }
        )
    }

    override fun onResume() {
        super.onResume()
        resumeTimeMillis = System.currentTimeMillis()
        EventReporter.reportAdvancedEvent(
            "COMMENT_LIST",
            "879187",
            FeedAnalytics.buildFeedBundle(detailCommonViewModel.currentFeed)?.apply {
                putBoolean("is_list_click", detailCommonViewModel.shareEnabled)
                // As in onPause, these fields are added only when recInfo is present.
                detailCommonViewModel.currentFeed?.recInfo?.let {
                    putString("rec_info", it)
                    putString("tab_class_id", detailCommonViewModel.commentText)
                    putString("tab_class_name", detailCommonViewModel.nextCursor)
                }
            }.let { it }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both lists are cleared and the keyboard adjuster released here, since the dialog object
        // can outlive its view.
        view?.findViewById<EpoxyRecyclerView>(ViewIds.commentRecyclerView)?.clear()
        view?.findViewById<EpoxyRecyclerView>(ViewIds.commentInputRecyclerView)?.clear()
        keyboardHeightAdjuster?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initRecycleView creates the controllers that observeViewModels and
        // loadData use, and initCommentMask sets the draft that observeViewModels reads.
        initCommentMask()
        initDragListener()
        initRecycleView()
        initCommentHeader()
        observeViewModels()
        loadData()
        clearCommentRedDot()
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.transparent)
            navigationBarColor(R.color.transparent)
            init()
        }
        // The container resizes with the soft keyboard, and the adjuster given to the callback is
        // kept so onDestroyView can release it.
        requireView().findViewById<FrameLayout>(ViewIds.commentDialogContainer).autoResizeOnSoftKeyboardShow(
            requireActivity()
        ) { keyboardHeightAdjuster = this }
    }

    // -- misc helpers ---------------------------------------------------
    fun updateReminderMargin() {
        // The list's top margin is 63 dp while the reminder bar is visible and 32 dp otherwise, so
        // the bar never covers the list.
        val layoutParams = (
            requireView().findViewById<EpoxyRecyclerView>(ViewIds.commentRecyclerView)
                .layoutParams as FrameLayout.LayoutParams
            ).apply {
            topMargin = requireView().findViewById<FrameLayout>(ViewIds.commentReminder).run {
                if (visibility == View.VISIBLE) requireContext().dip(63)
                else requireContext().dip(32)
            }
        }
        requireView().findViewById<EpoxyRecyclerView>(ViewIds.commentRecyclerView).layoutParams = layoutParams
    }

    fun scrollToBottomOnLayout() {
        requireView().findViewById<EpoxyRecyclerView>(ViewIds.commentRecyclerView).addOnLayoutChangeListener(
            CommentSpaceUpdater(this)
        )
    }

    private fun clearCommentRedDot() { commentViewModel.clearCommentRedDot() }

    /**
     * Does nothing unless the comment is listed and the list has a layout manager. The position is
     * read from unreadCounts under the comment's id, and commentsLoaded is set even when no
     * position is found.
     */
    fun scrollToComment(recyclerView: EpoxyRecyclerView?, id: String) {
        commentViewModel.comments.value?.find { it.mCommentId == id }?.let {
            if (recyclerView == null || recyclerView.layoutManager == null) return
            val targetId = commentViewModel.unreadCounts[it.mCommentId]
            if (targetId != null)
                recyclerView.smoothScrollToPosition(targetId)
            commentViewModel.commentsLoaded = true
        }
    }

    fun scrollToLast(recyclerView: EpoxyRecyclerView?) {
        recyclerView?.layoutManager?.let {
            // maxOf covers the empty list: 0 items give position 0 instead of -1.
            recyclerView.smoothScrollToPosition(maxOf(it.itemCount - 1, 0))
        }
    }

    // ------------------------------------------------------------------
    // Result from the comment input
    // ------------------------------------------------------------------
    private fun handleIntent(intent: Intent?) {
        // Only a result that has extras is handled; a missing comment reads as an empty string, so
        // the branch below still runs.
        intent?.let {
            it.extras?.getString("comment", "")?.let { text ->
                commentViewModel.atList.value =
                    it.extras?.getString("friend_at")?.let {
                        MoshiHolder.getInstance().adapter(AtList::class.java).fromJson(it)
                    }
                // When need_send is true, the text is posted (as a reply when draftText holds an
                // id) and the input is reset. Otherwise the text, reply name and reply id stay as
                // a draft for the next time the input opens.
                if (it.extras?.getBoolean("need_send") == true) {
                    sendComment(text, commentViewModel.draftText)
                    commentViewModel.resetInput()
                    return
                }
                commentViewModel.apply {
                    commentInput.value = text
                    placeholder.value = it.extras?.getString("reply_to", "")
                    draftText = it.extras?.getString("reply_id", "")
                }
            }
        }
    }

    private fun sendComment(comment: String, targetCommentId: String?) {
        // Blank text, including whitespace only, is refused with a toast; the input text is
        // cleared in both branches.
        if (comment.isBlank()) {
            Toast.makeText(requireActivity(), R.string.detail_not_empty, Toast.LENGTH_SHORT).show()
        } else {
            FeedAnalytics.reportCommentSend(
                detailCommonViewModel.currentFeed,
                commentViewModel.draftText,
                "comment_list",
                detailCommonViewModel.shareEnabled
            )
            // The add or reply runs in a new main-thread coroutine, and the sent toast shows at
            // once without waiting for it.
            MainScope().launch {
                fun scrollToBottom() {
                    // Posting to the list defers the scroll until the view has handled pending
                    // work.
                    // Skipped when the sheet's view is already gone.
                    view?.findViewById<EpoxyRecyclerView>(ViewIds.commentRecyclerView)
                        ?.post(VideoCommentScrollRunnable(this@VideoCommentDialog))
                }
                // A null or empty target adds a top-level comment; any other value replies to that
                // comment id.
                if (targetCommentId.isNullOrEmpty())
                    commentViewModel.addComment(comment, ::scrollToBottom)
                else
                    commentViewModel.replyComment(comment, targetCommentId, ::scrollToBottom)
            }
            showSentToast()
        }
        commentViewModel.commentInput.value = ""
    }

    // ------------------------------------------------------------------
    // The names the sheet's helpers (app/detail/comment) read its parts by
    // ------------------------------------------------------------------
    val viewModel: DetailCommentViewModel get() = commentViewModel
    val mainViewModel: DetailCommonViewModel get() = detailCommonViewModel
    val commentAdapter: VideoCommentController get() = videoCommentController

    /**
     * Searches the fragment's view and throws when the view does not exist.
     */
    fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    /** The reminder's visibility changed: the list moves to make room for it. */
    fun onContentViewChanged() = updateReminderMargin()

    /** Scrolls to the comment with this id (the reminded or replied-to one), when listed. */
    fun requestScrollCommentList(recyclerView: EpoxyRecyclerView?, id: String?) {
        // Null or empty ids are ignored.
        if (!id.isNullOrEmpty()) scrollToComment(recyclerView, id)
    }

    /** The list's models were rebuilt: the blank space under it is sized again. */
    fun refreshCommentList() = scrollToBottomOnLayout()

    fun scrollToBottom(recyclerView: EpoxyRecyclerView?) = scrollToLast(recyclerView)

    companion object
}
