/*
 * Runs the image-and-text detail page: an Epoxy controller renders the feed and its comments in a
 * RecyclerView, and the comment view model and detail model act as the shared state between the
 * controller and the rest of the page. Controller callbacks write into view-model LiveData, and
 * the observers registered in observeViewModel push those values back into controller properties,
 * which closes the loop for input text, reply state and panel state. After the first usable layout
 * of the container, the bottom inset is measured once, the keyboard helper is built and bottom
 * padding is applied. Each comment update re-measures the space left below the list through a
 * one-shot layout listener.
 */
package com.zensarel.hlg.ui.detail.image

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.zensarel.hlg.R
import app.comment.ui.ShareScreenshotObserver
import app.common.DisplayUtils
import app.screenshot.ScreenshotListener
import app.stats.AnalyticsTracker
import app.feed.analytics.FeedAnalytics as FeedBundleBuilder
import app.keyboard.KeyboardHeightAdjuster as KeyboardHelper
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.detail.DetailBaseFragment
import com.zensarel.hlg.ui.detail.pureImage.PureImageViewerActivity
import com.zensarel.hlg.ui.scheme.H5Activity
import com.airbnb.epoxy.EpoxyVisibilityTracker
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.dip

/**
 * 图文详情页
 */
@Route(path = "/app/detail/image")
class ImageDetailFragment : DetailBaseFragment() {

    /**
     * Holds the list's models; its properties are fed by the LiveData observers, and its click and
     * edit callbacks are assigned in bindControllerCallbacks.
     */
    private val detailController = ImageDetailController()

    /**
     * Stays null until the container has laid out with usable insets, so the release in
     * onDestroyView is skipped if that never happened.
     */
    private var keyboardHelper: KeyboardHelper? = null
    /**
     * Attached to the recycler in bindControllerCallbacks and detached in onDestroyView.
     */
    private val recyclerState = EpoxyVisibilityTracker()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image_detail, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both lookups use safe calls, so nothing happens when the view is already gone; detaching
        // runs before clear.
        view?.findViewById<RecycleViewAtViewPager2>(R.id.imageRecyclerView)?.let { recyclerState.detach(it) }
        view?.findViewById<RecycleViewAtViewPager2>(R.id.imageRecyclerView)?.clear()
        keyboardHelper?.release()
    }

    override fun onResume() {
        super.onResume()
        val tracker = AnalyticsTracker
        // Throws if no feed is set when the page resumes.
        val pageId = feed!!.itemId
        val bundle = FeedBundleBuilder.buildFeedBundle(feed, detailModel.feedDataSource?.lastCursorLiveData?.value)

        // 添加页面类型的额外参数
        bundle?.apply {
            // Gives "roll" when detailModel.playing is false and "click" when it is true.
            putString("enter_type", if(!detailModel.playing) "roll" else "click")
            // 是否是评论点击
            putBoolean("is_comment_click", detailModel.shareEnabled)
            // 添加进入来源
            putString("enter_source", detailModel.shareUrl)
        }
        tracker.trackPageView("PHOTO_DETAIL", pageId, bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the controller is set on the recycler before the observers deliver
        // data, and the input is emptied before its observer is registered, so the controller's
        // first text is "".
        bindControllerCallbacks()
        clearReplyText()
        observeViewModel()
        view.findViewById<FrameLayout>(R.id.container).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Treats the container as laid out only when it is found and its width is above
                // zero.
                val isAttached: Boolean = (this@ImageDetailFragment.view?.findViewById<FrameLayout?>(R.id.container) != null) && (this@ImageDetailFragment.view?.findViewById<FrameLayout?>(R.id.container)?.width
                    ?: 0) > 0
                // On API 29 and up, the root insets must also be non-null, because the branch
                // below converts them with a non-null assertion.
                val hasValidInsets = if (Build.VERSION.SDK_INT >= 29) {
                    isAttached && (this@ImageDetailFragment.view?.findViewById<FrameLayout?>(R.id.container)?.rootWindowInsets != null)
                } else {
                    isAttached
                }

                // If the check fails, the listener stays registered and tries again on the next
                // global layout.
                if (hasValidInsets) { 
                    // 获取整体底部inset高度
                    var navigationBarHeight = 0
                    // Q is API 29, the same threshold as the check above, so the insets read here
                    // are known to be non-null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        navigationBarHeight =
                            WindowInsetsCompat.toWindowInsetsCompat(requireView().findViewById<FrameLayout?>(R.id.container)!!.rootWindowInsets)
                                .systemWindowInsets.bottom
                    } else {
                        navigationBarHeight =
                            DisplayUtils.getNavigationBarHeight(requireActivity())
                    }
                    // The third argument is the bottom inset plus 48dp plus the status bar; for
                    // example, 126px + 144px (48dp at density 3) + 72px gives 342px.
                    keyboardHelper = KeyboardHelper(
                        requireView().findViewById<FrameLayout?>(R.id.container)!!, true,
                        navigationBarHeight + requireView().findViewById<FrameLayout?>(R.id.container)!!.context.dip(48) + DisplayUtils.getStatusBarHeight(requireContext())
                    )
                    // Keeps the content above the bottom inset that was just measured.
                    requireView().findViewById<FrameLayout?>(R.id.container)
                        ?.setPadding(0, 0, 0, navigationBarHeight)
                    val viewTreeObserver: ViewTreeObserver =
                        requireView().findViewById<FrameLayout?>(R.id.container)!!
                            .getViewTreeObserver()
                    // Removing the listener here means the helper and the padding are set up only
                    // once per view.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * Adds a one-shot listener each time the comment list changes, so the space below the list is
     * measured after the new layout.
     */
    private fun addImageLayoutListener() { 
        requireView().findViewById<RecycleViewAtViewPager2>(R.id.imageRecyclerView).addOnLayoutChangeListener(object :
            View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) { 
                // The surplus is the container height minus the recycler's bottom; with a
                // container of 2000 and a bottom of 1600 it is 400, and with a bottom of 2100 it
                // is negative and clamped to 0 below.
                val surplusSpace = requireView().findViewById<FrameLayout?>(R.id.container)!!
                    .height - bottom
                requireView().findViewById<RecycleViewAtViewPager2?>(R.id.imageRecyclerView)!!
                    .post(Runnable {
                        detailController.commentSpaceHeight =
                            if (surplusSpace <= 0) 0 else surplusSpace
                        detailController.showSpace = true
                    })

                // Removes itself, so only the first layout after a comment update is measured.
                requireView().findViewById<RecycleViewAtViewPager2?>(R.id.imageRecyclerView)!!
                    .removeOnLayoutChangeListener(this)
            }
        })
    }

    private fun bindControllerCallbacks() { 
        commentViewModel.replyTarget = detailModel.lastFeedId
        recyclerState.attach(view?.findViewById(R.id.imageRecyclerView)!!)
        recyclerState.requestVisibilityCheck()
        // Focus and text from the controller go into the view model; the observers on enableReply
        // and commentInput feed them back.
        detailController.onFocusChanged = { focus ->
            commentViewModel.enableReply.value = focus
        }
        detailController.onCommentChanged = { edit ->
            commentViewModel.commentInput.value = edit.toString()
        }
        detailController.fromProfileId = detailModel.lastFeedId
        detailController.onLoadMoreClicked = { showCommentDialog() }
        detailController.onAvatarClicked = { requireActivity().onBackPressed() }
        // Tapping reply while the input is open only closes it; fake comment ids show a failure
        // toast; otherwise the reply target is stored and the keyboard dialog opens.
        detailController.onReplyClicked = { commentId, author ->
            if (detailController.showInput) {
                commentViewModel.enableReply.value = false
            } else {
                if (commentId.startsWith("FAKE_COMMENT_ID_")) {
                    val toast = activity?.run {
                        Toast.makeText(
                            this,
                            this.getString(R.string.reply_failed),
                            Toast.LENGTH_SHORT
                        )
                    }
                    toast?.show()
                } else {
                    // draftText holds the id of the comment being replied to; typed text is kept
                    // only when the same comment is tapped again.
                    if (commentViewModel.draftText != commentId) {
                        detailController.myComment = ""
                    }
                    commentViewModel.draftText = commentId
                    commentViewModel.placeholder.value = author
                    showSoftInDialog()
                }
            }
        }
        // isRootComment is true when the pressed comment belongs to the current user; the boolean
        // after the content is then true, otherwise it is true only if the current user wrote the
        // feed.
        detailController.onLongClicked = { commentId, name ->
            val listed = commentViewModel.comments.value?.find { it.mCommentId == commentId }
            val isRootComment = listed?.mCommentUser?.mUserId == UserManager.instance.userId
            commentViewModel.showCommentMenu(
                requireContext(),
                commentId,
                name,
                listed?.mContent ?: "",
                if (!isRootComment) feed?.author?.userId == UserManager.instance.userId else true,
                !isRootComment,
                detailController.onReplyClicked ?: { _, _ -> }
            )
        }
        // Skips the assignment when the text is unchanged, so the controller is not updated
        // needlessly.
        commentViewModel.placeholder.observe(viewLifecycleOwner) { text ->
            if (text != detailController.reply) {
                detailController.reply = text
            }
        }
        // Blank input shows a toast, null input does nothing, and an empty draftText still counts
        // as "active" for tracking.
        detailController.onSendClicked = {
            val defaultText = commentViewModel.commentInput.value
            if (defaultText != null && defaultText.isNotBlank()) {
                // 埋点
                val tracker = AnalyticsTracker
                val feed = detailModel.currentFeed
                val bundle = FeedBundleBuilder.buildFeedBundle(feed, detailModel.feedDataSource?.lastCursorLiveData?.value)
                val replyToId = commentViewModel.draftText
                bundle?.apply {
                    putString("comment_type", if (replyToId.isNullOrEmpty()) "active" else "reply")
                    putString("comment_scene", "detail_page")
                    if (replyToId != null) {
                        putString("reply_comment_id", replyToId)
                    }
                    // 是否是区块点击
                    putBoolean("is_list_click", detailModel.shareEnabled)
                }
                tracker.trackEvent("COMMENT_SEND_BUTTON", bundle)

                // 实际发送逻辑
                if (replyToId == null) {
                    // Without a reply target, a top-level comment is added; each send starts a new
                    // MainScope coroutine.
                    MainScope().launch { commentViewModel.addComment(defaultText) }
                } else {
                    MainScope().launch { commentViewModel.replyComment(defaultText, replyToId) }
                }
                
                // Closing the input also triggers resetInput through the enableReply observer.
                commentViewModel.enableReply.value = false
            } else if (defaultText != null) {
                // Show empty toast
                activity?.run {
                    Toast.makeText(
                        this,
                        this.getString(R.string.present_empty_hint),
                        Toast.LENGTH_SHORT
                    )?.show()
                }
            }
        }
        // index is the controller's media index; countImagesBefore turns it into the position
        // among the images only.
        detailController.imageClicked = { index ->
            PureImageViewerActivity.launch(
                images = collectImageUrls(detailModel.feedList, position),
                position = countImagesBefore(detailModel.feedList, position, index)
            )
        }
        // A fresh Any each time makes every double tap a distinct value for observers.
        detailController.imageDoubleClicked = {
            detailModel.doubleTapEvent.value = Any()
        }
        detailController.linkClicked = { url ->
            requireActivity().let {
                H5Activity.launch(it, H5Activity.buildLaunchModel(url, ""))
            }
        }
        // Copied once at bind time; later changes to shareEnabled are not seen here.
        detailController.openComment = detailModel.shareEnabled

        // 点击列表区域收起键盘，滑到底部时处理面板状态
        view?.findViewById<RecycleViewAtViewPager2?>(R.id.imageRecyclerView)!!.apply {
            setController(detailController)
            setLayoutManager(LinearLayoutManager(this.context))
            setOverScrollMode(View.OVER_SCROLL_NEVER)
            setItemAnimator(null)
            // While the input is shown, a touch closes it and is consumed; otherwise returning
            // false lets the list scroll.
            setOnTouchListener { _, _ ->
                if (commentViewModel.enableReply.value == true) {
                    commentViewModel.enableReply.value = false
                    return@setOnTouchListener true
                }
                false
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // canScrollVertically(1) being false means the list is at its bottom; acting
                    // only when idle skips mid-fling states.
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        triggerScrollToBottom()
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
    }

    /**
     * 列表滑到底部时收起面板并显示输入框
     */
    private fun triggerScrollToBottom() {
        // Only acts if a panel request is pending, which completes the scroll started by the
        // panelLive observer.
        if (commentViewModel.panelLive.value == true) {
            commentViewModel.panelLive.value = false
            commentViewModel.enableReply.value = true
        }
    }

    private fun observeViewModel() {
        ScreenshotListener.latestUri.observe(viewLifecycleOwner, ShareScreenshotObserver(this))
        detailModel.feedListSource?.observe(viewLifecycleOwner) { items ->
            detailController.apply {
                // Ignores list updates that do not yet reach this fragment's position, or no longer
                // hold its feed (position -1, as after a channel switch).
                if (items != null && position in items.indices) {
                    // The feed is read from detailModel.feedList, not from the emitted items, once
                    // the position is known to be in range.
                    val feed = detailModel.feedList[position]
                    this.feed = feed
                    this.requestId = detailModel.feedDataSource?.lastCursorLiveData?.value
                    // Warms Glide's cache so the images load faster when shown or opened in the
                    // viewer.
                    preloadImages(feed)
                }
            }
        }
        
        // 观察评论列表变化
        commentViewModel.let {
            it.comments.observe(viewLifecycleOwner) { comments ->
                detailController.commentSpaceHeight = 0
                addImageLayoutListener()
                detailController.comments = comments
            }
            it.totalCount.observe(viewLifecycleOwner) {
                detailController.totalCommentCount = commentViewModel.totalCount.value.toString() // 更新评论总数
            }
            it.hasMore.observe(viewLifecycleOwner) { hasMore ->
                detailController.hasMoreComment = hasMore // 更新是否有更多评论的状态
            }
            it.commentInput.observe(viewLifecycleOwner) { text ->
                detailController.myComment = text ?: "" // 更新评论输入框文本
            }
            // Every emission opens the comment dialog, whatever its value.
            it.keyboardLive.observe(viewLifecycleOwner) {
                showCommentDialog()
            }
            // When the list can still scroll, a smooth scroll starts, and the scroll listener
            // later calls triggerScrollToBottom to finish; at the bottom, the panel closes and the
            // input shows at once.
            commentViewModel.panelLive.observe(viewLifecycleOwner) { scrollToBottom ->
                if (scrollToBottom == true) {
                    val canScrollDown = requireView().findViewById<RecycleViewAtViewPager2>(R.id.imageRecyclerView).canScrollVertically(1)
                    if (canScrollDown) { 
                        // 还能向下滚动，先滚动到底部
                        requireView().findViewById<RecycleViewAtViewPager2>(R.id.imageRecyclerView).smoothScrollToPosition(detailController.adapter.itemCount - 1)
                    } else { 
                        // 已到底部，收起面板并显示输入框
                        commentViewModel.panelLive.value = false
                        commentViewModel.enableReply.value = true
                    }
                }
            }
            // Writes showInput only when it differs from the controller's state; hiding the input
            // also resets it in the view model.
            it.enableReply.observe(viewLifecycleOwner) { showInput ->
                if (detailController.showInput != showInput) {
                    detailController.showInput = showInput // 动态设置评论输入框显示状态
                }
                if (!showInput) {
                    it.resetInput()
                }
            }
        }
    }

    private fun clearReplyText() {
        commentViewModel.commentInput.value = ""
    }

    /**
     * 收集帖子中所有图片的 url
     */
    private fun collectImageUrls(items: List<Feed>?, position: Int): List<String> {
        // An out-of-range position gives an empty list; only mediaType 1 entries are added, and an
        // image entry without imageInfo throws.
        return mutableListOf<String>().apply {
            if (items != null && items.size > position) {
                val item = items[position]
                item.mediaInfoList.forEach {
                    if (it.mediaType == 1) {
                        add(it.imageInfo!!.url)
                    }
                }
            }
        }
    }

    /**
     * 获取当前点击的图片是帖子中的第多少张图片
     */
    private fun countImagesBefore(items: List<Feed>?, position: Int, currentItemIndex: Int): Int {
        // Starts at -1 and counts images up to and including currentItemIndex; for [image, video,
        // image] an index of 2 gives 1 and an index of 1 gives 0, and an out-of-range position
        // gives -1.
        var count = -1
        if (items != null && items.size > position) {
            val item = items[position]
            item.mediaInfoList.forEachIndexed { index, it ->
                if (it.mediaType == 1) {
                    count++
                }
                if (index >= currentItemIndex) {
                    return count
                }
            }
        }
        return count
    }

    /**
     * Glide is bound to this fragment, so the preloads follow its lifecycle; a missing imageInfo
     * passes a null url.
     */
    private fun preloadImages(item: Feed) {
        item.mediaInfoList.forEach {
            if (it.mediaType == 1)
                Glide.with(this).load(it.imageInfo?.url).preload()
        }
    }

    companion object
}
