/*
 * Holds the comment list and input state for one item, identified by itemId and subBiz. Pages come
 * from a PageLoader, and new comments, replies and deletes are applied to the local list first.
 * totalCount is kept as pageLoader.allCount plus the local delta in newCommentCount, and each
 * count change is sent to the app store. The isLoading flag is set by loadMoreComments and
 * locateComment and cleared in the subscribe callbacks, so only one load runs at a time. The
 * comment menu, confirm, report and review dialogs are built here as well.
 */
package app.comment.action

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ClearCommentApi
import app.api.CommentAuthorApi
import app.api.CommentRepository
import app.api.requestApi
import app.common.NetworkUtil
import app.common.ProfileManager
import app.common.ServerConfig
import app.comment.rules.CommentRules
import app.interaction.action.CommentChangeAction
import app.interaction.action.CommentUpdateAction
import app.json.MoshiHolder
import app.redux.AppStoreHolder
import app.review.toggle.ReviewSettings
import analytics.Tristana as AnalyticsLogger
import com.kwai.middleware.azeroth.network.AzerothResponseException
import com.kwai.middleware.imp.CommentManager
import com.kwai.middleware.imp.PageLoader
import com.kwai.middleware.imp.model.Comment
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.R
import com.zensarel.hlg.api.AtList
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.components.dialog.HlgDialog
import com.zensarel.hlg.ui.components.dialog.HlgSheetDialog
import com.zensarel.hlg.ui.scheme.H5Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * itemId picks the page loader and is passed to every repository and API call. subBiz picks the
 * CommentManager, and in showReportDialog the value "video" picks the video report URL while any
 * other value picks the group URL.
 */
class DetailCommentViewModel(
    application: Application,
    val itemId: String,
    val subBiz: String
) : AndroidViewModel(application) {

    /**
     * Adds, replies and deletes change this same list in place and then assign it back to value,
     * so observers fire while still holding the same list object.
     */
    val comments = MutableLiveData<MutableList<Comment>>()
    val hasMore = MutableLiveData<Boolean>(false)
    val errorMessage = MutableLiveData<String>()

    val unreadCounts = HashMap<String, Int>()
    /**
     * Holds the mentions in the text being typed. addComment turns it into JSON and then empties
     * it, so the mentions go out with exactly one comment.
     */
    val atList = MutableLiveData(AtList(ArrayList()))
    val commentInput = MutableLiveData("")
    val totalCount = MutableLiveData<Int>()
    val placeholder = MutableLiveData<String>("")
    var commentDraft = ""
    val showEmptyState = MutableLiveData<Boolean>(false)
    val loadingState = MutableLiveData<Boolean>(false)

    /**
     * locateComment replaces this loader. Every later loadMoreComments call then pages through the
     * located loader, not the first one.
     */
    var pageLoader: PageLoader<Comment> = CommentManager.get(subBiz).getCommentPageLoader(itemId)
        private set
    var replyTarget: String? = null
    /**
     * This is the local change to the comment count since the last refresh or page load: plus for
     * each add or reply, minus for each delete.
     */
    var newCommentCount = 0
    /**
     * resetInput sets this to null and clears the placeholder.
     */
    var draftText: String? = null
    var commentsLoaded = false
    val enableReply = MutableLiveData<Boolean>(false)
    /** The image page's requests: a value opens the comment sheet; true scrolls to the inline input first. */
    val keyboardLive = MutableLiveData<Any>()
    val panelLive = MutableLiveData<Boolean>()
    /**
     * When a call comes in while this is true, it returns at once and its callback is never
     * called, not even later.
     */
    private var isLoading = false

    @SuppressLint("CheckResult")
    fun loadMoreComments(callback: () -> Unit = {}) {
        if (isLoading) return
        isLoading = true
        pageLoader.loadMore()
            .subscribe(
                { newList ->
                    comments.value = newList
                    // hasMore is the inverse of the loader's noMore, so observers can tell whether
                    // to ask for another page.
                    hasMore.value = !pageLoader.noMore()
                    // A loaded page makes allCount the new base, so the local delta goes back to
                    // zero. For example, allCount 12 plus two local adds shows 14; after the load
                    // the count is just the loader's new allCount.
                    newCommentCount = 0
                    totalCount.value = pageLoader.allCount
                    // The formatted count is sent to the store on every successful page, so other
                    // screens that watch this item get the count too.
                    AppStoreHolder.store.dispatch(CommentUpdateAction(itemId, CommentRules.formatCount(totalCount.value)))
                    callback()
                    isLoading = false
                },
                { error ->
                    isLoading = false
                    // Failures are logged to analytics only when the device is online. Only an
                    // AzerothResponseException puts its message into errorMessage; other errors
                    // are not shown.
                    if (NetworkUtil.isNetworkConnected(getApplication())) {
                        val map = AnalyticsLogger.collectExtras()
                        map["error_stack"] = error?.let { Log.getStackTraceString(it) } ?: ""
                        AnalyticsLogger.sendLog("comment_error", map, getApplication<Application>())
                        if (error is AzerothResponseException) {
                            errorMessage.value = error.message
                        }
                    }
                    // A first load that fails still gives observers an empty list instead of null,
                    // and a list that is already loaded is kept. The callback runs on both success
                    // and failure.
                    if (comments.value == null) {
                        comments.value = ArrayList()
                    }
                    callback()
                }
            )
    }

    /**
     * Sends a clear request for this item and the current user. The result is not read here.
     */
    fun clearCommentRedDot() {
        requestApi(block = {
            val api = ClearCommentApi.createApi()
            api.clearComment(itemId, UserManager.userId)
        })
    }

    /**
     * The group version sends the item id in a map under "hashtagId", not as a path argument.
     */
    fun clearGroupCommentRedDot() {
        requestApi(block = {
            val map = HashMap<String, String>()
            map["hashtagId"] = itemId
            ClearCommentApi.createApi().clearGroupComment(UserManager.userId, map)
        })
    }

    fun resetInput() {
        placeholder.value = ""
        draftText = null
    }

    @SuppressLint("CheckResult")
    private fun refreshComments(refreshCallback: () -> Unit) {
        newCommentCount = 0
        pageLoader.loadMore()
            .subscribe(
                { newList ->
                    comments.value = newList
                    hasMore.value = !pageLoader.noMore()
                    totalCount.value = pageLoader.allCount
                    AppStoreHolder.store.dispatch(CommentUpdateAction(itemId, CommentRules.formatCount(totalCount.value)))
                    refreshCallback()
                    isLoading = false
                },
                { error ->
                    isLoading = false
                    if (NetworkUtil.isNetworkConnected(getApplication())) {
                        val map = AnalyticsLogger.collectExtras()
                        map["error_stack"] = error?.let { Log.getStackTraceString(it) } ?: ""
                        AnalyticsLogger.sendLog("comment_error", map, getApplication<Application>())
                        if (error is AzerothResponseException) {
                            errorMessage.value = error.message
                        }
                    }
                    if (comments.value == null) {
                        comments.value = ArrayList()
                    }
                    refreshCallback()
                }
            )
    }

    fun locateComment(locateCommentId: String?, callback: () -> Unit = {}) {
        // Does nothing when no id is given or a load is already running. In that case the loader
        // is kept and the callback is not called.
        if (locateCommentId == null || isLoading) return
        isLoading = true
        pageLoader = CommentManager.get(subBiz).getLocatePageLoader(itemId, locateCommentId)
        refreshComments(callback)
    }

    suspend fun addComment(content: String, successCallback: (() -> Unit)? = null): Boolean {
        // The mentions are turned into JSON before they are cleared on the next line. Changing
        // this order would send an empty mention list.
        val atJson = MoshiHolder.moshi.adapter(AtList::class.java).toJson(atList.value)
        atList.value?.atList = ArrayList()
        // The counter is shared by every instance, so temporary ids do not repeat within the
        // process. The first one is FAKE_COMMENT_ID_10000.
        val tempId = "FAKE_COMMENT_ID_${fakeCommentId++}"
        return try {
            // When comments.value is still null, no local entry is added and the count is not
            // changed, but the request is still sent.
            comments.value?.let { list ->
                val newComment = CommentRules.createComment(
                    objectId = itemId,
                    comment = content,
                    commentId = tempId,
                    mReplyToComment = null,
                    mExtParams = atJson
                )
                list.add(newComment)
                comments.value = list
                newCommentCount++
                totalCount.value?.let {
                    val base = pageLoader.allCount
                    totalCount.value = base + newCommentCount
                }
            }
            // The callback runs right after the local insert and before the network call, so it
            // marks that the comment was inserted locally, not that the server accepted it.
            successCallback?.invoke()
            val realId = CommentRepository.addComment(subBiz, content, itemId, atJson)
            // The temporary id is swapped for the server id so that a later deleteComment, which
            // matches by id, can find this entry.
            comments.value?.let { list ->
                list.forEach { c ->
                    if (c.mCommentId == tempId) c.mCommentId = realId as String
                }
                comments.value = list
            }
            AppStoreHolder.store.dispatch(CommentChangeAction(itemId, true))
            true
        } catch (e: Throwable) {
            // The temporary entry is removed and the error posted through a Main coroutine so
            // setValue runs on the main thread.
            viewModelScope.launch(Dispatchers.Main) {
                comments.value?.let { list ->
                    if (list.removeAll { it.mCommentId == tempId }) {
                        comments.value = list
                        newCommentCount--
                        totalCount.value?.let {
                            totalCount.value = pageLoader.allCount + newCommentCount
                        }
                    }
                }
                errorMessage.value = e.message.toString()
            }
            false
        }
    }

    /**
     * Works like addComment, but sends no mention JSON and attaches the parent Comment object to
     * the temporary entry as mReplyToComment.
     */
    suspend fun replyComment(content: String, parentCommentId: String, successCallback: (() -> Unit)? = null): Boolean {
        return try {
            val tempId = "FAKE_COMMENT_ID_${fakeCommentId++}"
            comments.value?.let { list ->
                var newComment: Comment? = null
                // The whole list is scanned. If more than one entry has parentCommentId, the last
                // match becomes the parent.
                for (c in list) {
                    if (c.mCommentId == parentCommentId) {
                        newComment = CommentRules.createComment(
                            objectId = itemId,
                            comment = content,
                            commentId = tempId,
                            mReplyToComment = c
                        )
                    }
                }
                if (newComment != null) {
                    list.add(newComment)
                }
                comments.value = list
                newCommentCount++
                totalCount.value?.let {
                    val base = pageLoader.allCount
                    totalCount.value = base + newCommentCount
                }
            }
            successCallback?.invoke()
            // The reply is sent to the server by parentCommentId, not by the local parent object.
            val realId = CommentRepository.replyComment(subBiz, content, itemId, parentCommentId)
            comments.value?.let { list ->
                list.forEach { c ->
                    if (c.mCommentId == tempId) c.mCommentId = realId
                }
                comments.value = list
            }
            AppStoreHolder.store.dispatch(CommentChangeAction(itemId, true))
            true
        } catch (e: Throwable) {
            viewModelScope.launch(Dispatchers.Main) {
                errorMessage.value = e.message.toString()
            }
            false
        }
    }

    /**
     * The server delete runs on the IO dispatcher. The local list changes only after it succeeds,
     * and that change is posted to Main because setValue must run on the main thread.
     */
    fun deleteComment(commentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                CommentRepository.deleteComment(subBiz, commentId)
                viewModelScope.launch(Dispatchers.Main) {
                    comments.value?.let { list ->
                        var toRemove: Comment? = null
                        // If the id matches more than one entry, only the last match is removed.
                        for (c in list) {
                            if (c.mCommentId == commentId) {
                                toRemove = c
                            }
                        }
                        if (toRemove != null) {
                            list.remove(toRemove)
                            comments.value = list
                            // The delta goes down, so with allCount 20 and no earlier local
                            // changes the shown count becomes 19.
                            newCommentCount--
                            totalCount.value?.let {
                                val base = pageLoader.allCount
                                totalCount.value = base + newCommentCount
                            }
                            // The store hears about the delete only when the comment was present
                            // in the local list.
                            AppStoreHolder.store.dispatch(CommentChangeAction(itemId, false))
                        }
                    }
                }
            } catch (e: Throwable) {
                viewModelScope.launch(Dispatchers.Main) {
                    errorMessage.value = e.message.toString()
                }
            }
        }
    }

    fun showCommentMenu(
        context: Context,
        commentId: String,
        name: String,
        commentContent: String,
        showDeleteOption: Boolean,
        showReportOption: Boolean,
        menuCallback: (String, String) -> Unit
    ) {
        // The menu order is comment, copy, then delete and report if their flags are set.
        val menuItems = mutableListOf<String>()
        menuItems.add(context.getString(R.string.comment))
        menuItems.add(context.getString(com.velbeno.utility.R.string.copy))
        if (showDeleteOption) {
            menuItems.add(context.getString(R.string.delete_comment))
        }
        if (showReportOption) {
            menuItems.add(context.getString(R.string.hlg_menu_report))
        }
        // In review-enabled test-channel builds, delete is removed unless name equals the current
        // user's nickname, and review is added at the end.
        if (ReviewSettings.isReviewEnabled() &&
            ServerConfig.isTestChannel(MainAppLike.getAppContext())) {
            val currentUserName = ProfileManager.authorLiveData.value?.nickName
            if (name != currentUserName) {
                // Removal goes by the item's text, so nothing happens if delete was never added.
                menuItems.remove(context.getString(R.string.delete_comment))
            }
            menuItems.add(context.getString(R.string.review))
        }
        // The menu strings and the comment's details go to CommentMenuClickListener.
        val menuDialog = HlgSheetDialog(
            context,
            menuItems,
            CommentMenuClickListener(this, context, menuCallback, commentId, name, commentContent),
            EmptyAction()
        )
        menuDialog.show()
    }

    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        messageType: String,
        clickCallback: () -> Unit
    ) {
        // messageType is shown as the confirm button text. clickCallback runs only on confirm.
        val dialog = HlgDialog(
            context = context,
            title = title,
            subTitle = message,
            confirmButtonText = messageType,
            backgroundColor = ContextCompat.getColor(context, R.color.app_text_color),
            cancelTextColor = ContextCompat.getColor(context, R.color.text_color_1),
            confirmBackgroundColor = ContextCompat.getColor(context, R.color.text_color_7),
            cancelBackgroundColor = 0,
            confirmTextColor = ContextCompat.getColor(context, R.color.text_color_5),
            confirmListener = { clickCallback() }
        )
        dialog.show()
    }

    fun showReportDialog(activity: FragmentActivity, commentId: String) {
        // The report page opens only when the login flow reports success. Otherwise nothing
        // happens.
        UserManager.showLoginFragment(activity.supportFragmentManager) { success ->
            if (success) {
                val url = when (subBiz) {
                    "video" -> ServerConfig.buildCommentReportUrl(commentId)
                    else -> ServerConfig.buildGroupCommentReportUrl(commentId)
                }
                H5Activity.start(
                    activity,
                    H5Activity.createLaunchModel(url, activity.getString(R.string.hlg_menu_report))
                )
            }
        }
    }

    fun showReviewDialog(context: Context, commentId: String, title: String) {
        // The review title is formatted with the given title, and the same title is used in the
        // result toasts.
        val dialogTitle = context.getString(R.string.hlg_review_title, title)
        val dialog = HlgDialog(
            context = context,
            title = dialogTitle,
            subTitle = "",
            confirmButtonText = context.getString(R.string.dialog_confirm),
            backgroundColor = ContextCompat.getColor(context, R.color.text_color_9),
            cancelTextColor = ContextCompat.getColor(context, R.color.text_color_7),
            confirmBackgroundColor = ContextCompat.getColor(context, R.color.text_color_9),
            cancelBackgroundColor = 0,
            confirmTextColor = ContextCompat.getColor(context, R.color.text_color_5),
            confirmListener = {
                viewModelScope.launch {
                    requestApi(
                        block = { CommentAuthorApi.createApi().setCommentAuthorVisible(commentId) },
                        success = {
                            Toast.makeText(context, context.getString(R.string.review_success_placeholder, title), Toast.LENGTH_SHORT).show()
                        },
                        failure = {
                            Toast.makeText(context, context.getString(R.string.review_fail_placeholder, title), Toast.LENGTH_SHORT).show()
                        },
                        crash = {
                            Toast.makeText(context, context.getString(R.string.review_fail_placeholder, title), Toast.LENGTH_SHORT).show()
                        }
                    )
                }
            }
        )
        dialog.show()
    }

    companion object {
        /**
         * A single counter for all instances. addComment and replyComment each use its current
         * value and then increase it by one.
         */
        private var fakeCommentId = 10000

        fun filterAtList(
            commentStr: String,
            atListIn: AtList?,
            removedCallback: (() -> Unit)?
        ): AtList? {
            var removed = false
            var result = atListIn
            atListIn?.atList?.let { list ->
                for (i in list.size - 1 downTo 0) {
                    val at = list[i]
                    try {
                        // first and last are both inclusive, hence the + 1.
                        val sub = commentStr.substring(at.first, at.last + 1)
                        if (!sub.equals("@${at.nickname}")) {
                            result?.atList?.removeAt(i)
                            removed = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        result?.atList?.removeAt(i)
                        removed = true
                    }
                }
            }
            // The callback runs at most once, after every mention has been checked, and only if at
            // least one was removed.
            if (removed && removedCallback != null) {
                removedCallback()
            }
            return result
        }
    }
}
