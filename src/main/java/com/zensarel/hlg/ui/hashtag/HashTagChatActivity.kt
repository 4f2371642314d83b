/*
 * Shows a topic's group chat room as a list of comments with an input box, reading its route
 * arguments from the launching Intent. onCreate runs in a set order: ARouter injection first,
 * because the lazily built commentViewModel reads groupId on first use. initRecycleView comes
 * next, because it creates the two lateinit controllers that initReminder and loadData then feed
 * with DetailCommentViewModel LiveData. Replies and new comments go through showSoftInDialog. Its
 * result comes back to handleIntentExtras, which either sends the text through sendComment or
 * stores it as a draft. Both paths share commentInput, placeholder, draftText and atList on the
 * view model.
 */
package com.zensarel.hlg.ui.hashtag

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import app.client.shared.R
import app.common.DisplayUtils
import app.at.wrapper.AtInputLauncher
import app.json.MoshiHolder
import app.analytics.EventReporter
import app.detail.charge.DetailCommonViewModel
import app.comment.action.CommentViewModelFactory
import app.comment.action.DetailCommentViewModel
import app.hashtag.ui.AtListObserver
import app.hashtag.ui.BackClickListener
import app.hashtag.ui.CommentListObserver
import app.hashtag.ui.CommentReminderObserver
import app.hashtag.ui.CommentSpaceListener
import app.hashtag.ui.EdgeEffectFactory
import app.hashtag.ui.HasMoreObserver
import app.hashtag.ui.MyCommentObserver
import app.hashtag.ui.RecyclerLayoutListener
import app.hashtag.ui.ScrollStateListener
import app.hashtag.ui.ScrollToBottomRunnable
import app.hashtag.ui.SendCommentClickListener
import app.hashtag.ui.ShowedObserver
import app.hashtag.ui.ToastObserver
import app.util.autoResizeOnSoftKeyboardShow
import app.keyboard.KeyboardHeightAdjuster
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.api.AtList
import com.zensarel.hlg.ui.components.detail.SnappingLinearLayoutManager
import com.zensarel.hlg.ui.detail.video.VideoCommentController
import com.zensarel.hlg.ui.detail.video.VideoInputCommentController
import com.zensarel.hlg.ui.profile.ProfileActivity
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.dip

/**
 * 话题详情 聊天
 */
@Route(path = "/app/chatroom")
class HashTagChatActivity:  FragmentActivity() {

    companion object {

    }

    /*--------------------------------参数id-------------------------------*/
    // 评论id
    @JvmField
    @Autowired(name = "comment_id")
    var commentId: String? = null
    //话题名称
    @JvmField
    @Autowired(name = "group_name")
    var groupName: String? = null
    //话题id
    @JvmField
    @Autowired(name = "group_id")
    var groupId: String? = null
    //话题成员总数
    @JvmField
    @Autowired(name = "group_member_count")
    var groupMemberCount: String? = null
    //话题头像
    @JvmField
    @Autowired(name = "group_avartar_url")
    var groupAvartarUrl: String? = null

    val activityViewModel by viewModels<DetailCommonViewModel>()

    /**
     * The factory reads groupId when the view model is first touched, which in onCreate is after
     * injection. A null groupId is passed as an empty string, and the scene is always "group".
     */
    val commentViewModel by viewModels<DetailCommentViewModel> {
        CommentViewModelFactory(application, (groupId ?: ""), "group")
    }


    // commentReminder是否显示
    @Autowired(name = "show_reminder")
    @JvmField
    var showReminder = true

    /**
     * Assigned in initRecycleView. Reading it earlier throws UninitializedPropertyAccessException,
     * so loadData must run after initRecycleView.
     */
    private lateinit var videoInputCommentController: VideoInputCommentController

    /**
     * Also assigned in initRecycleView. initReminder and loadData read it afterwards.
     */
    lateinit var videoCommentController: VideoCommentController

    /**
     * Stays null until the autoResizeOnSoftKeyboardShow callback in onCreate stores its receiver.
     * onDestroy releases it only if it was set.
     */
    private var commentPanel: KeyboardHeightAdjuster? = null

    /**
     * The "" default does not survive injection: getStringExtra gives null when the extra is
     * absent, and that null replaces it.
     */
    @JvmField
    @Autowired(name = "icon_source")
    var iconSource: String? = ""

    /**
     * Called after loadData in onCreate. It only asks the view model to clear the group's red dot.
     */
    private fun clearComments() {
        commentViewModel.clearGroupCommentRedDot()
    }

    /**
     * A null comment_id leaves commentDraft untouched. Otherwise initReminder later hands this
     * value to videoCommentController.replayCommentId.
     */
    private fun loadCommentFromArgs() {
        commentId?.let {
            commentViewModel.commentDraft = it
        }
    }

    /**
     * Builds the comment list and the input row, and wires the reply, long-press and avatar
     * callbacks to the view model.
     */
    private fun initRecycleView() {
        val recycleView = findViewById<EpoxyRecyclerView>(R.id.commentRecyclerView)
        recycleView.edgeEffectFactory = EdgeEffectFactory(this)
        videoCommentController = VideoCommentController(this).apply {
            onReplyClicked = { commentId: String, name: String ->
                if (commentId.startsWith("FAKE_COMMENT_ID_")) {
                    Toast.makeText(this@HashTagChatActivity, getString(R.string.reply_failed), Toast.LENGTH_SHORT).show()
                } else {
                    // The reply target id goes into draftText and the name into placeholder.
                    // showSoftInDialog passes both to the input, and sendComment treats a
                    // non-empty draftText as a reply.
                    commentViewModel.apply {
                        draftText = commentId
                        placeholder.value = name
                    }
                    // Each accepted reply click adds another RecyclerLayoutListener carrying that
                    // comment id to the list.
                    findViewById<EpoxyRecyclerView>(R.id.commentRecyclerView).addOnLayoutChangeListener(
                        RecyclerLayoutListener(
                            this@HashTagChatActivity,
                            commentId
                        )
                    )
                    showSoftInDialog()
                }
            }
            // The controller reports a long press by id and name; the text and whether the
            // comment is a fake (not yet sent) one are read off the listed comment.
            onLongClicked = { commentId: String, name: String ->
                val listed = commentViewModel.comments.value?.find { it.mCommentId == commentId }
                val commentContent = listed?.mContent ?: ""
                val isFake = commentId.startsWith("FAKE_COMMENT_ID_")
                commentViewModel.showCommentMenu(this@HashTagChatActivity, commentId, name, commentContent, isFake, !isFake, videoCommentController.onReplyClicked ?: { _, _ -> })
            }
            // The only effect is setting loadingState to true. With the reminder enabled,
            // ShowedObserver observes that value.
            onAvatarClicked = {
                commentViewModel.loadingState.value = true
            }
        }
        // Tapping the input row's setting control opens the same dialog as a reply does, with no
        // reply target set here.
        videoInputCommentController =
            VideoInputCommentController(settingClicked = { showSoftInDialog() }, isDarkMode = false, color = R.color.black_2)
        findViewById<EpoxyRecyclerView>(R.id.commentInputRecyclerView).setController(
            videoInputCommentController
        )
        recycleView.setController(videoCommentController)
        val layoutManager = SnappingLinearLayoutManager(recycleView.context)
        // stackFromEnd lays items out from the bottom, so a short list sits against the input like
        // a chat.
        layoutManager.stackFromEnd = true
        // With no item animator, list updates are applied without change animations.
        recycleView.itemAnimator = null
        recycleView.layoutManager = layoutManager
        // The scroll listener gets the same layout manager that was just installed.
        findViewById<EpoxyRecyclerView>(R.id.commentRecyclerView).addOnScrollListener(
            ScrollStateListener(
                layoutManager,
                this
            )
        )
    }

    /**
     * The observers and the reminder click are registered only when showReminder is true. It
     * defaults to true and can be overridden by the show_reminder extra. replayCommentId is always
     * assigned and needs videoCommentController to exist already.
     */
    private fun initReminder() {
        if (showReminder) {
            commentViewModel.showEmptyState.observe(this, CommentReminderObserver<Any>(this))
            commentViewModel.loadingState.observe(this, ShowedObserver<Any>(this))
            findViewById<FrameLayout>(R.id.commentReminder).setOnClickListener(
                SendCommentClickListener(this)
            )
        }
        videoCommentController.replayCommentId = commentViewModel.commentDraft
    }

    /**
     * All four header views act as back buttons through the same listener type.
     */
    fun initHashtagHeader() {
        val iv_back = findViewById<AppCompatImageView>(R.id.back)
        val iv_headerImage = findViewById<AppCompatImageView>(R.id.hashtagHeadImage)
        val tv_hashTitle = findViewById<AppCompatTextView>(R.id.hashtagTitle)
        val tv_hashTitleCount = findViewById<AppCompatTextView>(R.id.hashtagTitleCount)

        arrayOf(iv_back, iv_headerImage, tv_hashTitle, tv_hashTitleCount).forEach { view ->
            view.setOnClickListener(BackClickListener(this))
        }
        tv_hashTitleCount.text = this.getString(R.string.hashtag_titlenum, groupMemberCount)
        tv_hashTitle.text = groupName
        // Static images get a center crop with 4 dp rounded corners. The optionalTransform applies
        // the same crop and corners to animated WebP drawables through WebpDrawableTransformation.
        Glide.with(iv_headerImage)
            .load(groupAvartarUrl)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCorners(this.dip(4))
                    )
            )
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(this.dip(4))
                    )
                )
            )
            .into(iv_headerImage)
    }

    /**
     * Starts loading before the observers are registered; LiveData delivers its latest value to
     * each new active observer.
     */
    private fun loadData() {
        commentViewModel.loadMoreComments{
            val totalCount = commentViewModel.totalCount.value
            // The input opens automatically only when the loaded total is exactly 0. A null total
            // does nothing.
            if (totalCount != null && totalCount == 0) {
                showSoftInDialog()
            }
        }
        // Each observer pushes one LiveData into a controller: input text and the at list to the
        // input row, comments and hasMore to the list.
        commentViewModel.run {
            commentInput.observe(this@HashTagChatActivity, MyCommentObserver<Any>(videoInputCommentController))
            atList.observe(this@HashTagChatActivity, AtListObserver<Any>(videoInputCommentController))
            comments.observe(this@HashTagChatActivity, CommentListObserver<Any>(videoCommentController, this, this@HashTagChatActivity))
            hasMore.observe(this@HashTagChatActivity, HasMoreObserver<Any>(videoCommentController))
        }
        commentViewModel.errorMessage.observe(this, ToastObserver<Any>(this))
    }



    /**
     * Prefills the middle input with the current text, placeholder, reply id (draftText) and at
     * list. The dialog's result Intent is handed to handleIntentExtras.
     */
    private fun showSoftInDialog() {
        AtInputLauncher.showMiddleInput(
            supportFragmentManager,
            commentViewModel.commentInput.value,
            commentViewModel.placeholder.value,
            commentViewModel.draftText,
            commentViewModel.atList.value
        ) {
            handleIntentExtras(it)
        }
    }

    /**
     * For example, at density 2 with a 48 px status bar, a visible reminder gives 150 + 48 = 198
     * px and a hidden one gives 88 + 48 = 136 px.
     */
    fun updateCommentListMargin() {
        findViewById<EpoxyRecyclerView>(R.id.commentRecyclerView).apply {
            (layoutParams as FrameLayout.LayoutParams).apply {
                // When the reminder is visible, the top margin is this.dip(75) plus the status
                // bar height. Otherwise it is this.dip(44) plus the status bar height.
                // Visibility is read only once, here.
                topMargin = (if ((this@HashTagChatActivity.findViewById<FrameLayout>(R.id.commentReminder).visibility == View.VISIBLE)) {
                    this@HashTagChatActivity.dip(75)
                } else {
                    this@HashTagChatActivity.dip(44)
                }) +
                        DisplayUtils.getStatusBarHeight(this@HashTagChatActivity)
                // Reassigning layoutParams makes the view request a new layout. Editing the fields
                // alone would not.
                layoutParams = this
            }
        }
    }

    /**
     * The order below matters: injection before any argument is read, and controllers before the
     * observers that use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_hashtag_chat)
        loadCommentFromArgs()
        initRecycleView()
        initHashtagHeader()
        initReminder()
        loadData()
        clearComments()
        updateCommentListMargin()
        // Sets a white status bar with dark icons and a white navigation bar.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.white)
            navigationBarColor(R.color.white)
            init()
        }
        findViewById<LinearLayout>(R.id.commentRoot).apply {
            (layoutParams as FrameLayout.LayoutParams).apply {
                // Pushes the whole comment root below the status bar. The list's own margin, set
                // in updateCommentListMargin, already includes that height.
                topMargin = DisplayUtils.getStatusBarHeight(this@HashTagChatActivity)
                layoutParams = this
            }
        }

        // The lambda runs with the keyboard adjuster as receiver, which is kept so onDestroy can
        // release it.
        findViewById<FrameLayout>(R.id.commentContainer).autoResizeOnSoftKeyboardShow(
            this@HashTagChatActivity
        ) {
            commentPanel = this
        }
        // Logs the page view together with the injected icon_source, which may be null.
        EventReporter.reportPageEvent("CHAT_ROOM", "2499650", Bundle().apply {
            putString("icon_source", iconSource)
        })
    }

    /**
     * Clears both Epoxy lists and releases the keyboard adjuster when one was stored.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<EpoxyRecyclerView>(R.id.commentRecyclerView)?.apply {
            clear()
        }
        findViewById<EpoxyRecyclerView>(R.id.commentInputRecyclerView)?.apply {
            clear()
        }
        commentPanel?.release()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Each call adds one more CommentSpaceListener to the comment list.
     */
    fun scrollToBottomOnLayout() {
        findViewById<EpoxyRecyclerView>(R.id.commentRecyclerView).apply {
            addOnLayoutChangeListener(CommentSpaceListener(this@HashTagChatActivity))
        }
    }

    /**
     * Every step must pass: a non-empty list, a comment with that id, and a non-null view with a
     * layout manager. The scroll target is the position stored in unreadCounts under the comment
     * id.
     */
    fun scrollToComment(recyclerView: EpoxyRecyclerView?, commentId: String) {
        // 所有评论
        val comments = commentViewModel.comments.value
        if (!comments.isNullOrEmpty()) {
            val comment = comments.find { it.mCommentId == commentId }
            comment?.let {
                if (recyclerView != null) {
                    if (recyclerView.layoutManager != null) {
                        val position = commentViewModel.unreadCounts[it.mCommentId]
                        if (position != null) {
                            recyclerView.smoothScrollToPosition(position)
                        }
                        // Set once those checks pass, even when unreadCounts has no entry and no
                        // scroll happens.
                        commentViewModel.commentsLoaded = true
                    }
                }
            }
        }
    }

    fun scrollToLastItem(recyclerView: EpoxyRecyclerView?) {
        recyclerView?.apply {
            layoutManager?.apply {
                // The last index is clamped at 0, so 10 items scroll to 9 and an empty list to 0.
                smoothScrollToPosition(maxOf(itemCount - 1, 0))
            }
        }
    }

    /**
     * Handles the input dialog's result. A null Intent or missing extras change nothing.
     */
    private fun handleIntentExtras(it1: Intent?) {
        it1?.let {
            it.extras?.apply {
                // A missing "comment" extra yields "", so the block below still runs.
                val comment = getString("comment", "")
                comment?.let { comment ->
                    commentViewModel.atList.value = if (it.extras?.getString("friend_at") != null) {
                        MoshiHolder.getInstance().adapter(AtList::class.java).fromJson(
                            it.extras!!.getString("friend_at")
                        )
                    } else {
                        null
                    }

                    // With need_send, the text is sent as a reply to draftText, or as a new
                    // comment if draftText is empty. Otherwise the text, reply name and reply id
                    // are stored back as a draft.
                    if (it.extras?.getBoolean("need_send") == true) {
                        sendComment(comment, commentViewModel.draftText)
                        EventReporter
                            .reportLogEvent("COMMENT_SEND_BUTTON", "879194", Bundle().apply {
                                putString("icon_source", iconSource)
                                putString("comment_scene", "chat_room")
                                // Reads draftText before resetInput runs, which is why the reset
                                // comes after the event is logged.
                                if (!commentViewModel.draftText.isNullOrEmpty()) {
                                    putString("comment_type", "reply")
                                    putString("reply_comment_id", commentViewModel.draftText)
                                } else {
                                    putString("comment_type", "active")
                                }
                            })

                        commentViewModel.resetInput()
                    } else {
                        commentViewModel.commentInput.value = comment
                        commentViewModel.placeholder.value = it.extras?.getString("reply_to", "")
                        // A missing reply_id becomes "", which sendComment later treats as a new
                        // comment rather than a reply.
                        commentViewModel.draftText = it.extras?.getString("reply_id", "")
                    }
                }
            }
        }
    }

    /**
     * Blank text only shows a toast and sends nothing. commentInput is cleared in both cases.
     */
    private fun sendComment(comment: String, replyId: String?) {
        if (comment.isBlank()) {
            Toast.makeText(this, R.string.empty_text, Toast.LENGTH_SHORT).show()
        } else {
            MainScope().launch {
                // Posting queues the scroll on the list's message queue instead of running it
                // inside the callback.
                val callback: () -> Unit = {
                    findViewById<EpoxyRecyclerView>(R.id.commentRecyclerView).post(
                        ScrollToBottomRunnable(this@HashTagChatActivity)
                    )
                }
                // An empty or null replyId means a new comment; any other value is the id being
                // replied to.
                if (replyId.isNullOrEmpty()) {
                    commentViewModel.addComment(comment, callback)
                } else {
                    commentViewModel.replyComment(comment, replyId, callback)
                }
            }
        }
        commentViewModel.commentInput.value = ""
    }
}
