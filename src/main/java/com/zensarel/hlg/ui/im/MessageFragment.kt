/*
 * Shows the signed-in user's message tab as one Epoxy list, which MessageListController builds
 * from message cards in MessageListViewModel and IM conversations in IMViewModel. Taps on cards
 * and conversation heads become ARouter navigations chosen by the card's model value, and long
 * presses open a sheet menu whose actions call back into the view models. The first load starts in
 * onViewCreated through showLoading, while most LiveData observers are registered in onResume only
 * after login, with needsInit guarding that setup. The split-out observer and action classes work
 * on the fragment through the companion object. updateViewState merges the two view models'
 * FeedListState values into one visible state.
 */
package com.zensarel.hlg.ui.im

import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.components.dialog.HlgDialog
import com.zensarel.hlg.ui.components.dialog.HlgSheetDialog
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.velbeno.utility.R as ResR

import app.common.core.R
import app.common.DisplayUtils
import app.common.GradeManager
import app.common.PushManager
import app.feed.analytics.FeedAnalytics
import app.im.manager.IMManager
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import app.init.tasks.NotificationChannelInit
import app.analytics.EventReporter
import app.main.observer.MainCommonViewModel
import app.message.IMViewModel
import app.message.MessageListViewModel
import app.message.AllCardPointObserver
import app.message.ActionResultToastObserver
import app.message.ClearMessagesObserver
import app.message.ConversationDeleteAction
import app.message.ConversationListObserver
import app.message.FeedStateObserver
import app.message.FeedStateObserver2
import app.message.HasMoreObserver
import app.message.ImUnreadCountObserver
import app.message.LoadMoreTriggerObserver
import app.message.MessageCardObserver
import app.message.MessageEdgeEffectFactory
import app.message.MessageMenuAction
import app.message.MessageScrollLoadListener
import app.message.MuteStateToastObserver
import app.message.ProfileMapObserver
import app.message.ReloadMessagesObserver
import app.message.ShowAllNumberObserver
import app.message.ToggleResultToastObserver
import app.message.UnreadCountObserver

import com.airbnb.epoxy.EpoxyVisibilityTracker

import kotlinx.android.synthetic.main.fragment_message.*

@Route(path = "/app/main/content/message")
class MessageFragment : Fragment() {
    // Mirrors the argument of the latest requestData call: showLoading sets 0 and the foreground
    // refresh sets 2.
    private var loadState = 0
    // Guards the one-time registration in onResume, so observers and the process lifecycle
    // observer are added once per fragment view, not on every resume. onDestroyView and onDestroy
    // set it back to true.
    private var needsInit = true
    // Held so onDestroyView can remove it; observeForever ties it to no lifecycle, so the
    // observer, which holds this fragment, would stay registered on PushManager.refreshSignal
    // after the view is gone.
    private var loadMoreTriggerObserver: LoadMoreTriggerObserver? = null
    // The sheet's item callback reads this field when an item is tapped, so it must point at the
    // dialog that is showing.
    private var sheetDialog: HlgSheetDialog? = null
    // Scoped to the host activity; here it is used only to go back to the previous tab when login
    // is declined.
    private val mainViewModel by activityViewModels<MainCommonViewModel>()
    private val messageListViewModel by viewModels<MessageListViewModel>()
    private val imViewModel by viewModels<IMViewModel>()
    // Attached to the list in setupImObservers; onResume asks it to recheck, so items already on
    // screen report visibility again after returning.
    private val tracker = EpoxyVisibilityTracker()
    private val controller = MessageListController(
        onClick = { message, commentId ->
            EventReporter.reportLogEvent(
                "NEWS_CARD",
                "",
                Bundle().apply {
                    // The reported action name depends on the card model and on whether the card
                    // belongs to the signed-in user.
                    putString(
                        "news_type",
                        FeedAnalytics.getActionName(
                            message.model,
                            message.userId == UserManager.userId
                        )
                    )
                })
            when (message.model) {
                // Model 0 opens the detail page for the card's pid with comments open, then marks
                // the card's comments read.
                0 -> {
                    ARouter.getInstance().build("/app/detail")
                        .withString("item_id", message.pid)
                        .withBoolean("open_comment", true)
                        .navigation()
                    messageListViewModel.markCommentsRead(message)
                }
                1 -> {
                    // show the reminder when the opened comment is an unread one still waiting for a reply
                    val isNewComment = message.commentDetailList?.any {
                        // Only the tapped comment id counts: type 2 is checked against replyUserId
                        // and type 3 against atReplyUserId, both unread; a null commentDetailList
                        // gives false.
                        it.commentId == commentId &&
                                ((it.commentType == 2 && !it.isRead && it.replyUserId == "0")
                                        || (it.commentType == 3 && !it.isRead && it.atReplyUserId == "0"))
                    } ?: false
                    // The chat room gets the card's data as group data: pid as group id,
                    // authorName as group name and commentNumDesc as member count.
                    ARouter.getInstance().build("/app/chatroom")
                        .withString("comment_id", commentId)
                        .withString("group_avartar_url", message.avatar?.url)
                        .withString("group_member_count", message.commentNumDesc)
                        .withString("group_name", message.authorName)
                        .withString("group_id", message.pid)
                        .withBoolean("show_reminder", isNewComment)
                        .navigation()
                    messageListViewModel.markCommentsRead(message)
                }
                3 -> {
                    // isNoItemUser is a nullable Boolean, so only an explicit true opens the
                    // publish flow; null or false opens the notice page with argType 6.
                    if (message.isNoItemUser == true) {
                        ARouter.getInstance().build("/app/publish/proxy").navigation()
                    } else {
                        ARouter.getInstance().build("/app/notice")
                            .withSerializable(
                                "flutter_params",
                                BoostFlutterActivity.SerializableMap().apply {
                                    map = mapOf<String, Any>("argType" to 6)
                                }
                            )
                            .navigation()
                    }
                }
                4, 5 -> {
                    // Model 4 sends argType 3 and model 5 sends argType 4; the else value cannot
                    // occur, because this branch runs only for 4 and 5.
                    val argsType = when (message.model) {
                        4 -> 3
                        5 -> 4
                        else -> 0
                    }
                    ARouter.getInstance().build("/app/notice")
                        .withSerializable(
                            "flutter_params",
                            BoostFlutterActivity.SerializableMap().apply {
                                map = mapOf<String, Any>("argType" to argsType)
                            }
                        )
                        .navigation()
                }
            }
            messageListViewModel.updateCardState(message)
        },
        onLongClick = { message ->
            activity?.let {
                // Only model 0 and 1 cards get a menu: type 1, with delete on onConfirm and hide
                // on onCancel, plus the model and own-card flag for the long-press report.
                if (message.model == 1 || message.model == 0) {
                    showSheetDialog(
                        1,
                        { messageListViewModel.deleteCard(message) },
                        { messageListViewModel.hideCard(message) },
                        message.model,
                        message.userId == UserManager.userId,
                    )
                }
            }
        },
        onHeadClick = {
            if (it == null) {
                // A null head opens the conversation list with empty params, an aggregated head
                // passes its jumpCategory as a string, and any other head opens a single chat with
                // its target.
                ARouter.getInstance().build("/app/im/conversation")
                    .withSerializable(
                        "flutter_params",
                        BoostFlutterActivity.SerializableMap().apply {
                            map = mapOf<String, Any>()
                        }
                    )
                    .navigation()
            } else if (it.isAggregate) {
                ARouter.getInstance().build("/app/im/conversation")
                    .withSerializable(
                        "flutter_params",
                        BoostFlutterActivity.SerializableMap().apply {
                            map = mapOf<String, Any>("category" to it.jumpCategory.toString())
                        }
                    )
                    .navigation()
            } else {
                val target = it.target
                ARouter.getInstance().build("/app/chat")
                    .withSerializable(
                        "flutter_params",
                        BoostFlutterActivity.SerializableMap().apply {
                            // The author is sent empty and the source marks the chat as opened
                            // from a news avatar.
                            map = mapOf<String, Any>(
                                "targetId" to target,
                                "author" to "",
                                "source" to "news_avatar"
                            )
                        }
                    )
                    .navigation()
            }
        },
        onHeadLongClick = {
            if (it != null && activity != null) {
                // The conversation menu gets only a confirm action, markConversation with false;
                // showSheetDialog turns the missing cancel into an empty lambda.
                showSheetDialog(0, {
                    imViewModel.markConversation(it, false)
                })
            }
        }
    )

    // Resets needsInit and detaches the foreground observer; any exception is printed, not
    // rethrown.
    override fun onDestroy() {
        super.onDestroy()
        try {
            needsInit = true
            // The process lifecycle outlives this fragment, so without this removal onForeground
            // would keep firing for a destroyed fragment.
            ProcessLifecycleOwner.get()
                .lifecycle
                .removeObserver(lifeCycleObserver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The observers added in onResume are bound to viewLifecycleOwner and end with this view;
    // resetting needsInit lets the next view register a fresh set.
    override fun onDestroyView() {
        super.onDestroyView()
        needsInit = true
        loadMoreTriggerObserver?.let { PushManager.refreshSignal.removeObserver(it) }
        loadMoreTriggerObserver = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_message, container, false)

    // Runs on each resume: visibility recheck, pending grade prompt and a page event with
    // login_state. Signed-out users get the login fragment, and signed-in users get the one-time
    // setup and the notification prompt check.
    override fun onResume() {
        super.onResume()
        tracker.requestVisibilityCheck()
        GradeManager.showPendingGrade(requireContext())
        // A push entry source survives only until the end of this method, which sets NEWS whatever
        // the value was.
        if (FeedAnalytics.enterSource != "push") {
            FeedAnalytics.enterSource = "NEWS"
        }
        val bundle = Bundle()
        bundle.putString("login_state", "${UserManager.isLogined}")
        EventReporter.reportPageEvent(
            "NEWS",
            "822945",
            bundle
        )
        if (UserManager.isLogined.not()) UserManager.showLoginFragment(parentFragmentManager) { success ->
            if (!success) {
                // previousTab is read with !!, so it must be set whenever this tab can be shown
                // signed out.
                mainViewModel.selectTab(mainViewModel.previousTab!!)
            }
        } else {
            if (needsInit) {
                setupMessageObservers()
                setupImObservers()
                loadMoreTriggerObserver = LoadMoreTriggerObserver(this@MessageFragment).also {
                    // Registered forever and removed in onDestroyView, which also clears the
                    // field.
                    PushManager.refreshSignal.observeForever(it)
                }
                // LifecycleRegistry brings a new observer up to the current state, so if the app
                // is already started, onForeground runs right away and requests data with mode 2.
                ProcessLifecycleOwner.get().lifecycle.addObserver(lifeCycleObserver)
                needsInit = false
            }
            NotificationChannelInit.maybeShowPrompt(requireActivity())
        }
        FeedAnalytics.enterSource = "NEWS"
    }

    // Sizes the status bar spacer, shows the skeleton in place of the content, wires the list and
    // starts the first load.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarSpace.apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                // With no context the spacer gets a height of 0.
                height = this@MessageFragment.context?.let { DisplayUtils.getStatusBarHeight(it) } ?: 0
            }
        }
        contentFrameLayout.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        // the skeleton image keeps a 750 x 1585 aspect ratio at full screen width
        val width = ((activity?.windowManager?.defaultDisplay ?: 0) as Display).width
        (width * 1585 / 750).let { imageHeight ->
            LinearLayout.LayoutParams(
                width,
                imageHeight
            )
        }.also {
            // For a 1080 px wide display the height is 1080 * 1585 / 750 = 2282 after integer
            // division.
            loadingView.layoutParams = it
        }
        // The skeleton animation keeps playing until updateViewState cancels it and hides
        // loadingView.
        loadingAnimView.setResources("message_skeleton.json", null)
        loadingAnimView.playStartAnimation(
            true,
            true,
        )
        // The list gets its controller and scroll paging before showLoading asks for data.
        initRecyclerView()
        showLoading()
        setupLoadingObservers()
        // Bound to the view lifecycle, so every new view adds its own pair of observers.
        IMManager.getLoginSignalLiveData().observe(viewLifecycleOwner, ClearMessagesObserver(this@MessageFragment))
        IMManager.getLogoutSignalLiveData().observe(viewLifecycleOwner, ReloadMessagesObserver(this@MessageFragment))
    }

    private fun setupImObservers() {
        // Attaching here means visibility tracking starts only once a signed-in user reaches
        // onResume.
        tracker.partialImpressionThresholdPercentage = 0
        tracker.attach(messageRecyclerView)
        imViewModel.conversationList.observe(viewLifecycleOwner, ConversationListObserver(this))
        imViewModel.unreadCount.observe(viewLifecycleOwner, ImUnreadCountObserver(this))
        imViewModel.muteResult.observe(viewLifecycleOwner, MuteStateToastObserver(this))
        imViewModel.toggleResult.observe(viewLifecycleOwner, ToggleResultToastObserver(this))
        // feedState and listState are the two inputs that updateViewState compares.
        imViewModel.feedState.observe(viewLifecycleOwner, FeedStateObserver(this))
    }

    private fun setupMessageObservers() {
        // These stop with the view, and the needsInit reset in onDestroyView lets onResume bind
        // them again.
        messageListViewModel.cards.observe(viewLifecycleOwner, MessageCardObserver(this))
        messageListViewModel.hasMore.observe(viewLifecycleOwner, HasMoreObserver(this))
        messageListViewModel.allCardPoint.observe(viewLifecycleOwner, AllCardPointObserver(this))
        messageListViewModel.showAllNumber.observe(viewLifecycleOwner, ShowAllNumberObserver(this))
        messageListViewModel.profileMap.observe(viewLifecycleOwner, ProfileMapObserver(this))
        messageListViewModel.listState.observe(viewLifecycleOwner, FeedStateObserver2(this))
    }

    // With itemAnimator null, rebuilds do not animate; paging comes from
    // MessageScrollLoadListener, and try-again reruns showLoading.
    fun initRecyclerView() {
        val manager = LinearLayoutManager(activity)
        messageRecyclerView.layoutManager = manager
        messageRecyclerView.itemAnimator = null
        messageRecyclerView.setController(controller)
        messageRecyclerView.addOnScrollListener(MessageScrollLoadListener(manager, this))
        messageRecyclerView.setEdgeEffectFactory(MessageEdgeEffectFactory(this))
        // An initial build renders the controller's current state before any data arrives.
        controller.requestModelBuild()
        errorContainer.setTryAgain {
            showLoading()
        }
    }

    // Unlike the onResume observers, these run for every view even when signed out; once signed
    // in, toggleResult has two observers, this one and ToggleResultToastObserver.
    private fun setupLoadingObservers() {
        messageListViewModel.unreadCount.observe(viewLifecycleOwner, UnreadCountObserver(this))
        imViewModel.toggleResult.observe(viewLifecycleOwner, ActionResultToastObserver(this))
    }

    // Does nothing when signed out; otherwise it fetches online status, switches to the loading
    // layout and requests data with mode 0.
    private fun showLoading() {
            if (UserManager.isLogined) {
                imViewModel.fetchOnlineStatus()
                loadingContainer.visibility = View.VISIBLE
                errorContainer.visibility = View.GONE
                messageRecyclerView.visibility = View.GONE
                emptyImage.visibility = View.GONE
                messageLoading.visibility = View.VISIBLE
                messageTitle.text = getString(R.string.loading)
                loadState = 0
                messageListViewModel.requestData(0)
            }
        }

    // The list shows only when both states are NORMAL; an EMPTY message state shows the empty
    // image; anything else is an error. For example, an IM state other than NORMAL with a NORMAL
    // message state falls into the error branch.
    private fun updateViewState(activity: FragmentActivity?) {
        val result = imViewModel.feedState.value
        val messageResult = messageListViewModel.listState.value
        if (result == FeedListState.NORMAL && messageResult == FeedListState.NORMAL) {
            controller.networkError = false
            errorContainer.visibility = View.GONE
            messageRecyclerView.visibility = View.VISIBLE
            emptyImage.visibility = View.GONE
            loadingContainer.visibility = View.GONE
            messageLoading.visibility = View.GONE
            messageTitle.text = getString(ResR.string.message)
            // The skeleton swap happens once; after loadingView is GONE these lines are skipped.
            if (loadingView.visibility == View.VISIBLE) {
                loadingAnimView.playCancelAnimation(false)
                loadingView.visibility = View.GONE
                contentFrameLayout.visibility = View.VISIBLE
            }
        } else {
            // This branch leaves loadingView and contentFrameLayout unchanged.
            if (messageResult == FeedListState.EMPTY) {
                controller.networkError = false
                messageRecyclerView.visibility = View.GONE
                errorContainer.visibility = View.GONE
                emptyImage.visibility = View.VISIBLE
                loadingContainer.visibility = View.GONE
                messageLoading.visibility = View.GONE
                messageTitle.text = getString(ResR.string.message)
            } else {
                controller.networkError = true
                val cards = messageListViewModel.cards.value
                // The error page replaces the list only when there are no cards; with cards on
                // screen the list stays and only a toast appears, skipped when activity is null.
                if (cards.isNullOrEmpty()) {
                    if (loadingView.visibility == View.VISIBLE) {
                        loadingAnimView.playCancelAnimation(false)
                        loadingView.visibility = View.GONE
                        contentFrameLayout.visibility = View.VISIBLE
                    }
                    errorContainer.visibility = View.VISIBLE
                    messageRecyclerView.visibility = View.GONE
                    emptyImage.visibility = View.GONE
                    loadingContainer.visibility = View.GONE
                } else {
                    activity?.let { Toast.makeText(it, R.string.connect_again, Toast.LENGTH_SHORT).show() }
                }
                messageLoading.visibility = View.GONE
                messageTitle.text = getString(ResR.string.message)
            }
        }
    }

    // Registered on ProcessLifecycleOwner, so ON_START means the whole app came to the foreground,
    // not just this fragment.
    private val lifeCycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private fun onForeground() {
            // Without a view, the synthetic view lookups fail; the exception is caught and
            // printed, so requestData is skipped as well.
            try {
                messageLoading.visibility = View.VISIBLE
                messageTitle.text = getString(R.string.loading)
                loadState = 2
                messageListViewModel.requestData(2)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // ON_STOP is received but does nothing.
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private fun onBackground() {
        }
    }

    // type 1 opens the message card menu, any other type the conversation menu
    private fun showSheetDialog(
        type: Int,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        sourceType: Int? = null,
        sourceFlag: Boolean? = false
    ) {
        if (sheetDialog != null) {
            sheetDialog = null
        }
        // The item position indexes this list: type 1 has hide at 0 and delete at 1, other types
        // only delete at 0.
        val str = mutableListOf<String>()
        if (type == 1) {
            str.add(MainAppLike.app.getString(R.string.hlg_menu_hide))
            str.add(MainAppLike.app.getString(R.string.hlg_menu_delete))
        } else {
            str.add(MainAppLike.app.getString(R.string.hlg_menu_delete))
        }
        // Missing callbacks become empty lambdas, so both action classes can call them without
        // null checks.
        val onAction: (HlgSheetDialog, Int, String) -> Unit = if (type == 1) MessageMenuAction(
                this@MessageFragment,
                onConfirm ?: {},
                onCancel ?: {},
                sourceType,
                sourceFlag
            ) else ConversationDeleteAction(this@MessageFragment, onConfirm ?: {}, onCancel ?: {})
        // The lambda reads sheetDialog when tapped, not when built, so it works even though the
        // dialog is assigned only after construction.
        sheetDialog = HlgSheetDialog(
            requireActivity(),
            str,
            { position, title -> sheetDialog?.let { onAction(it, position, title) } }
        )
        // Only card menus pass a sourceType, so only they send the long-press report; sourceFlag
        // is passed on as given.
        if (sourceType != null) {
            EventReporter.reportLogEvent(
                "LONG_PRESS_NEWS_CARD",
                "2550097",
                Bundle().apply {
                    putString(
                        "news_type",
                        FeedAnalytics.getActionName(
                            sourceType,
                            sourceFlag
                        )
                    )
                })
        }
        sheetDialog?.show()
    }

    // Null texts become empty strings, and the colors and arguments are fixed for every caller.
    private fun showConfirmDialog(
        activity: FragmentActivity,
        title: String?,
        msg: String?,
        confirmText: String?,
        onExit: (() -> Unit)?,
        onDelete: (() -> Unit)?
    ) {
        HlgDialog(
            activity,
            title ?: "",
            msg ?: "",
            confirmText ?: "",
            null,
            null,
            ContextCompat.getColor(
                activity,
                R.color.black_1A1A33
            ),
            ContextCompat.getColor(
                activity,
                R.color.black_FF7773
            ),
            ContextCompat.getColor(
                activity,
                R.color.black_1A1A33
            ),
            0,
            ContextCompat.getColor(
                activity,
                R.color.color_white
            ),
            {
                // The callback is chosen by comparing confirmText with the localized menu strings:
                // the delete text runs onExit, the hide text runs onDelete, and any other text
                // runs nothing.
                when {
                    confirmText == activity.getString(R.string.hlg_menu_delete) -> {
                        onExit?.invoke()
                    }
                    confirmText == activity.getString(R.string.hlg_menu_hide) -> {
                        onDelete?.invoke()
                    }
                }
            }
        ).show()
    }

    companion object {
        /** The split-out observers and menu actions reach the fragment's state through these. */
        fun getViewModel(fragment: MessageFragment) = fragment.messageListViewModel
        fun getMessageListSource(fragment: MessageFragment) = fragment.imViewModel
        fun getController(fragment: MessageFragment) = fragment.controller
        /**
         * Needs the fragment's view, since it reads the synthetic list view.
         */
        fun getScrollOffset(fragment: MessageFragment) =
            fragment.messageRecyclerView.computeVerticalScrollOffset()
        /**
         * Nulls both data sets the controller builds its models from.
         */
        fun clearMessages(fragment: MessageFragment) {
            fragment.controller.messageCardData = null
            fragment.controller.conversationList = null
        }
        fun onFeedStateChanged(fragment: MessageFragment, activity: FragmentActivity?) =
            fragment.updateViewState(activity)
        fun showConfirmDialog(
            fragment: MessageFragment,
            activity: FragmentActivity,
            title: String?,
            msg: String?,
            confirmText: String?,
            onExit: (() -> Unit)?,
            onDelete: (() -> Unit)?
        ) = fragment.showConfirmDialog(activity, title, msg, confirmText, onExit, onDelete)
    }
}
