/*
 * Holds the state of a feed list screen in LiveData and plain fields, loads pages through suspend
 * request lambdas that callers assign, and carries out the actions chosen in a feed's share menu.
 * requestFeeds checks the loading flags and noMoreData, resets paging for list types 0 and 1, and
 * reports analytics. It then runs feedFetcher through launchRequest; each loaded feed first goes
 * through collectFeedsForTop, which seeds the app store. A second path, requestBeforeTvHomeData,
 * keeps grouped feeds in befTvHomeResp; selectGroup and buildTagFeeds rebuild feedList from those
 * groups, skipping ids in hiddenFeedIds, and resolveChannelSwitcher reports the groups around an
 * item. feedFetcher (or setFeedRequest), feedRequester and feedListRequester must be set before
 * requestFeeds, requestFeedResp and deleteFeed, or those calls do nothing.
 */
package app.feed.action

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Types
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import app.common.DownloadUtil2
import app.common.FeedbackUtil
import app.feed.analytics.FeedAnalytics
import app.json.MoshiHolder
import app.analytics.EventReporter
import app.analytics.ReportEvent
import app.redux.AppStoreHolder
import app.interaction.action.CollectUpdateAction
import app.interaction.action.CommentUpdateAction
import app.interaction.action.FollowActionUpdate
import app.interaction.action.LikeUpdateAction
import app.interaction.action.ShareUpdateAction
import app.interaction.action.FeedSetTopAction as TopFeedUpdateAction
import app.api.requestApi as launchRequest
import publish.reedit.ReeditManager
import app.follow.model.FollowStatus as FollowState
import com.zensarel.hlg.model.feedback.BefTvHomeResp
import com.zensarel.hlg.model.feedback.HashTagFeed
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.main.feed.FeedResp
import com.zensarel.hlg.ui.components.debug.DebugDialog
import com.zensarel.hlg.ui.components.dialog.FeedbackDialog
import com.zensarel.hlg.ui.components.dialog.HlgDialog
import com.zensarel.hlg.ui.components.feed.ChannelSwitcherContainer
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.scheme.SchemeFilterActivity
import app.share.ShareBreatheModel
import com.zensarel.hlg.ui.components.share.ShareDialog
import app.share.ShareDialogFactory
import com.zensarel.hlg.model.share.ShareCopyLink
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import retrofit2.Response

/**
 * An AndroidViewModel, so one instance outlives configuration changes of the screen that owns it,
 * and the Application passed in is what the base class stores.
 */
class ActionHost(application: Application) : AndroidViewModel(application) {
    /**
     * Set only by requestBeforeTvHomeData; while it is null, updateSelectedFeed returns at once,
     * buildTagFeeds yields an empty list and removeFeed with a tag touches only feedList.
     */
    private var befTvHomeResp: BefTvHomeResp? = null
    /**
     * Set to true by updateSelectedFeed just before it switches group; no method here sets it back
     * to false.
     */
    var pendingTagSwitch = false
    /**
     * Used only by requestFeedResp; while null that call does nothing.
     */
    var feedRequester: (suspend (HashMap<String, String>) -> Response<FeedResp>)? = null
    /**
     * When true and no user is logged in, requestFeeds resets the flag for its list type and
     * returns without a request.
     */
    var needLogin = false
    /**
     * Set to true when a list type 0 request starts and cleared in requestFeeds' finally block, so
     * while that request runs every further requestFeeds call returns early.
     */
    var noMoreData = false
    /**
     * The request run by requestFeeds, called with a map that holds request_type and
     * request_scene; setFeedRequest installs a wrapper that also updates the paging state.
     */
    var feedFetcher: (suspend (HashMap<String, String>) -> Response<FeedResp>)? = null
    var groupIds: List<String>? = null
    var selectedTagId: String? = null
    /**
     * Used only by deleteFeed, always with an empty parameter map.
     */
    var feedListRequester: (suspend (HashMap<String, String>) -> Response<Unit>)? = null
    /**
     * A fresh random id for each view model instance, fixed for its whole life.
     */
    val sessionId = UUID.randomUUID().toString()
    val feedList = MutableLiveData<List<Feed>?>()
    val loadingUpLiveData = MutableLiveData(false)
    val loadingDownLiveData = MutableLiveData(false)
    val hasMoreTags = MutableLiveData(false)
    val errorMessageLiveData = MutableLiveData<String?>()
    val tabIndexLiveData = MutableLiveData<Int>()
    val nextFeedIdLiveData = MutableLiveData<String?>()
    var listType = 1
    /**
     * Reset to "0" by list types 0 and 1 in requestFeeds; otherwise only written to the log line.
     */
    var cursor = "0"
    val lastCursorLiveData = MutableLiveData<String?>()
    val listStateLiveData = MutableLiveData(FeedListState.NORMAL)
    /**
     * Written synchronously by requestFeeds before each request and later posted again by the
     * setFeedRequest wrapper once a response arrives.
     */
    val canLoadMoreLiveData = MutableLiveData(true)

    // 合并新旧列表后回调结果，刷新时若没有新内容则附带提示
    var feedLoader:
            suspend (Int, MutableList<Feed>?, List<Feed>?, Boolean, (List<Feed>?, String?) -> Unit) -> Unit =
        { requestType, oldList, newList, _, callback ->
            var tip: String? = null
            if (newList != null) {
                // Request types other than 0 and 1 append to the old list, which is mutated in
                // place when it is not null; for example old [A, B] and new [C] give callback([A,
                // B, C], null) with no tip.
                if (requestType != 1 && requestType != 0) {
                    val list = oldList ?: ArrayList()
                    list.addAll(newList)
                    callback(list, null)
                } else {
                    // Two counts: newFeedCount matches whole Feed objects by equality, newIdCount
                    // matches only itemId. Old [A] and new [A'] with the same itemId but a changed
                    // field give newFeedCount 1 and newIdCount 0, so the list is replaced and the
                    // tip is attached.
                    var newIdCount = 0
                    var newFeedCount = 0
                    for (feed in newList) {
                        if (oldList?.firstOrNull { it == feed } == null) {
                            newFeedCount++
                        }
                        if (oldList?.firstOrNull { it.itemId == feed.itemId } == null) {
                            newIdCount++
                        }
                    }
                    // No unseen item id at all means the refresh brought nothing new, so the
                    // string resource is sent as a tip along with the list.
                    if (newIdCount == 0) {
                        tip = MainAppLike.app.getString(2131821688)
                    }
                    // When every new feed equals one already shown, the callback fires only if
                    // there was no old list or the size changed. Old [A, B] and new [A] give
                    // callback([A], tip); old [A, B] and new [A, B] give no callback at all.
                    if (newFeedCount <= 0) {
                        if (oldList == null || newList.size != oldList.size) {
                            callback(newList.toMutableList(), tip)
                        }
                    } else {
                        callback(newList.toMutableList(), tip)
                    }
                }
            } else if (requestType != 2) {
                callback(null, null)
            }
        }
    val channelLiveData = MutableLiveData<String?>()
    var pageToken = ""

    /*
   * 话题id
   */
    val hashTagIdLiveData = MutableLiveData<String?>()
    /**
     * These three fields and hashTagIdLiveData fill the analytics bundles of refresh, load more,
     * collect and uncollect.
     */
    var hashTagName: String? = ""
    var classId: String? = ""
    var className: String? = ""
    val collectedLiveData = MutableLiveData(false)
    val followingLiveData = MutableLiveData(false)
    val toastLiveData = MutableLiveData<String?>()

    val hashTagLiveData = MutableLiveData<String?>()
    /**
     * "0" marks the first page: list types 0 and 1 reset it in requestFeeds, and the
     * setFeedRequest wrapper replaces it with each answer's pageNo.
     */
    var nextPage = "0"
    var pageSize = "21"
    /**
     * Set by removeFeed to a neighbour of the removed item; buildTagFeeds keeps this item even
     * when its id is hidden.
     */
    val nextItemIdLiveData = MutableLiveData<String?>()
    val prevItemIdLiveData = MutableLiveData<String?>()
    val selectedFeedIdLiveData: MutableLiveData<String?> = MutableLiveData<String?>()
    val firstIdLiveData = MutableLiveData<String?>()
    val pageNumberLiveData = MutableLiveData(1)
    val showingLiveData = MutableLiveData(false)

    /**
     * Ids that buildTagFeeds and addFeedsFromTag skip; filled only by addHiddenFeedId.
     */
    private val hiddenFeedIds = mutableSetOf<String>()

    /**
     * Checks whether the entered item sits in the last four positions; if it does and hasMoreTags
     * is true, it loads more with list type 2 and scene 2. With 10 items, i > 5 matches indices 6
     * to 9. A repeated id matching twice makes a second requestFeeds call, which returns early
     * because loadingUpLiveData was already set.
     */
    var onItemEnter: (String) -> Unit = { itemId ->
        val value = feedList.value
        if (value != null) {
            for (i in value.size - 1 downTo 0) {
                val element = value[i]
                if (i > value.size - 5 && element.itemId == itemId && hasMoreTags.value == true) {
                    requestFeeds(2, 2)
                }
            }
        }
    }
    /**
     * Holds the body of the last successful requestFeedResp answer, which may be null.
     */
    val feedRespLiveData = MutableLiveData<FeedResp?>()

    /**
     * List type 1 is a pull-down refresh (DROP_DOWN event), 2 loads more (UP_SLIDE event), 0 and 3
     * reset paging without a loading flag; requestType is sent as request_scene. newFeedEnter
     * receives the feeds of the answer after they are seeded into the store.
     */
    fun requestFeeds(
        listType: Int,
        requestType: Int = 1,
        newFeedEnter: (List<Feed>) -> Unit = {}
    ) {
        System.currentTimeMillis()
        val logInfo = StringBuilder().apply {
            append("feed request")
            append(" ")
            append(listType)
            append(" ")
            append(classId)
            append(" ")
            append(className)
            append(" ")
            append(nextPage)
            append(" ")
            append(cursor)
            append(" ")
            append(loadingDownLiveData.value)
            append(" ")
            append(loadingUpLiveData.value)
        }.toString()
        Timber.tag("FeedListViewModel").w(logInfo)
        // Types 0 and 1 restart at page "0"; this runs before the guards below, so even a refresh
        // that is then dropped resets nextPage.
        val isDropList = listType == 1 || listType == 0
        if (isDropList) {
            nextPage = "0"
        }
        // A refresh while a refresh runs, or a load more while a load more runs, is dropped
        // outright.
        if (loadingDownLiveData.value == true && listType == 1) {
            return
        }
        if (loadingUpLiveData.value == true && listType == 2) {
            return
        }
        if (noMoreData && listType == 0) {
            return
        }
        // Any other call that arrives while a refresh runs is dropped as well, after clearing
        // loadingUpLiveData and noMoreData so that only the running request holds state; the next
        // block does the same the other way round.
        if (loadingDownLiveData.value == true) {
            loadingUpLiveData.value = false
            noMoreData = false
            return
        }
        if (loadingUpLiveData.value == true) {
            loadingDownLiveData.value = false
            noMoreData = false
            return
        }
        // A type 0 request still running blocks every other list type too.
        if (noMoreData) {
            loadingDownLiveData.value = false
            loadingUpLiveData.value = false
            return
        }
        // Only the flag of the current list type is reset here; no request is made and the
        // callbacks are not run.
        if (needLogin && !UserManager.isLogined) {
            when (listType) {
                0 -> noMoreData = false
                1 -> loadingDownLiveData.value = false
                2 -> loadingUpLiveData.value = false
            }
            return
        }
        // Types 0 and 1 reset the cursor, page token and last cursor; type 3 resets only the token
        // and last cursor; type 2 keeps them so the next page follows on.
        when (listType) {
            0 -> {
                noMoreData = true
                cursor = "0"
                pageToken = ""
                lastCursorLiveData.value = ""
            }

            1 -> {
                loadingDownLiveData.value = true
                cursor = "0"
                pageToken = ""
                lastCursorLiveData.value = ""
                // The hashtag id comes from the LiveData at the time of the call, so it reflects
                // the group selected when the refresh started.
                val drop_params = Bundle().apply {
                    putString("hashtag_id", hashTagIdLiveData.value)
                    putString("hashtag_name", hashTagName)
                    putString("class_id", classId)
                    putString("class_name", className)
                }
                EventReporter.reportLogEvent("DROP_DOWN", "2061933", drop_params)
            }

            2 -> {
                loadingUpLiveData.value = true
                val drop_slide_params = Bundle().apply {
                    putString("hashtag_id", hashTagIdLiveData.value)
                    putString("hashtag_name", hashTagName)
                    putString("class_id", classId)
                    putString("class_name", className)
                }
                EventReporter.reportLogEvent("UP_SLIDE", "2061931", drop_slide_params)
            }
            3 -> {
                pageToken = ""
                lastCursorLiveData.value = ""
            }
        }
        // Traced per type: type 0 has just set noMoreData to true with nextPage "0", so this is
        // true; types 1, 2 and 3 reach here only with noMoreData false, so it is false.
        canLoadMoreLiveData.value = nextPage == "0" && noMoreData

        // A local copy so the nullable property can be smart cast and called inside the request
        // lambda.
        val feedFetcher = feedFetcher
        if (feedFetcher != null) {
            // Shows the request as in flight; the finally block clears it again.
            showingLiveData.value = true
            val params = HashMap<String, String>()
            params["request_type"] = listType.toString()
            params["request_scene"] = requestType.toString()
            // Whatever the outcome, the finally block clears both loading flags, noMoreData and
            // showingLiveData, which is what lets the guards above accept the next call.
            launchRequest<FeedResp>(
                params,
                { feedFetcher(it!!) },
                // each loaded feed seeds the store first: the cards' like/collect/comment/share
                // views read their state from it
                success = FeedResponseHandleCoroutine(this, listType, requestType) { feeds ->
                    feeds.forEach { collectFeedsForTop(it) }
                    // Runs after every feed of the answer has been dispatched to the store, so
                    // views created from this callback find their state there.
                    newFeedEnter(feeds)
                },
                failure = FeedRequestFailureCoroutine(this, listType, requestType, newFeedEnter),
                crash = FeedRequestErrorCoroutine(this, listType, requestType, newFeedEnter),
                `finally` = {
                    loadingDownLiveData.value = false
                    loadingUpLiveData.value = false
                    noMoreData = false
                    showingLiveData.value = false
                }
            )
        }
    }

    /**
     * Loads a FeedResp with feedRequester and publishes its body; there is no failure handler, so
     * an error leaves feedRespLiveData as it was.
     */
    fun requestFeedResp() {
        val request = feedRequester
        if (request != null) {
            launchRequest<FeedResp>(
                block = { request(it!!) },
                success = { feedRespLiveData.value = it.body() }
            )
        }
    }

    /**
     * Before removing, picks a neighbour for nextItemIdLiveData: the following item when at least
     * two items come after the removed one, else the previous item. In [A, B, C, D], removing B
     * picks C; removing C picks B.
     */
    fun removeFeed(oldFeed: Feed) {
        val value = feedList.value
        if (value != null) {
            val list = ArrayList<Feed>()
            list.addAll(value)
            val index = list.indexOf(oldFeed)
            if (list.size > index + 2) {
                nextItemIdLiveData.value = list[index + 1].itemId
            } else if (index > 0) {
                nextItemIdLiveData.value = list[index - 1].itemId
            }
            // Equality removal on a copy, so observers get a new list instance; an emptied list
            // also turns the state to EMPTY.
            if (list.remove(oldFeed)) {
                feedList.value = list
                if (list.size == 0) {
                    listStateLiveData.value = FeedListState.EMPTY
                }
            }
        }
    }

    /**
     * A one-argument call resolves to the overload above, since Kotlin prefers the candidate that
     * needs no default value. With a tag, the feed is also taken out of that group's dataList, so
     * a later buildTagFeeds does not bring it back; a dataList that is not a MutableList is
     * skipped by the safe cast.
     */
    fun removeFeed(oldFeed: Feed, tag: String? = null) {
        removeFeed(oldFeed)
        if (tag != null) {
            val groupIndex = befTvHomeResp?.groupList?.indexOfFirst {
                it.hashTagIndexDto.hashTagId == tag
            }

            // indexOfFirst returns -1 when no group has this hashtag id, so nothing is removed
            // from the groups then.
            if (groupIndex != null && groupIndex >= 0) {
                (befTvHomeResp?.groupList?.get(groupIndex)?.dataList as? MutableList<Feed>)?.remove(oldFeed)
            }
        }
    }


    /**
     * An id that matches no group still rebuilds feedList but leaves hasMoreTags as it was.
     */
    fun selectGroup(groupId: String) {
        hashTagIdLiveData.value = groupId
        feedList.value = buildTagFeeds(groupId)

        befTvHomeResp?.groupList?.let { groups ->
            val group = groups.firstOrNull { it.hashTagIndexDto.hashTagId == groupId }
            group?.let {
                hasMoreTags.value = it.hasMore
            }
        }
    }

    // 选中分组之前的每个分组只带出一条，选中分组及之后的分组带出全部
    fun buildTagFeeds(selectedTag: String?): List<Feed> {
        val feeds = ArrayList<Feed>()
        var selectedFound = false

        befTvHomeResp?.groupList?.forEachIndexed { index, feedGroup ->
            if (selectedTag != feedGroup.hashTagIndexDto.hashTagId && !selectedFound) {
                befTvHomeResp?.groupList?.get(index)?.let { hashTagFeed ->
                    addFeedsFromTag(feeds, hashTagFeed)
                }
            } else {
                // If the group's last item is hidden, the whole group goes in unfiltered.
                if (feedGroup.dataList.lastOrNull()?.let { hiddenFeedIds.contains(it.itemId) } == true) {
                    feeds.addAll(feedGroup.dataList)
                } else {
                    for (feed in feedGroup.dataList) {
                        // Hidden items are skipped, except the item held in nextItemIdLiveData,
                        // which is kept.
                        if (hiddenFeedIds.contains(feed.itemId) && feed.itemId != nextItemIdLiveData.value) {
                            continue
                        }
                        feeds.add(feed)
                    }
                }
                selectedFound = true
            }
        }
        befTvHomeResp?.groupList?.firstOrNull()?.let {
            addFeedsFromTag(feeds, it)
        }

        return feeds
    }

    /**
     * Adds the group's first item not in hiddenFeedIds; when every item is hidden the whole
     * dataList goes in, and an empty group adds nothing.
     */
    fun addFeedsFromTag(feeds: MutableList<Feed>, tag: HashTagFeed) {
        val firstItem = tag.dataList.firstOrNull { it.itemId !in hiddenFeedIds }
        if (firstItem != null) {
            feeds += firstItem
        } else {
            feeds += tag.dataList
        }
    }

    /**
     * Both ids are looked up in the current feedList. The group changes only when the new item is
     * found, has a hashtagId, and that id differs from the old item's; an old item not found
     * counts as a null hashtag.
     */
    fun updateSelectedFeed(oldFeedId: String?, newFeedId: String?) {
        if (befTvHomeResp == null) {
            return
        }
        if (oldFeedId == null) {
            return
        }
        val oldFeed = feedList.value?.firstOrNull { it.itemId == oldFeedId }
        val newFeed = feedList.value?.firstOrNull { it.itemId == newFeedId }

        if (oldFeed?.hashtagId != newFeed?.hashtagId) {
            if (newFeed != null) {
                val new = newFeed.hashtagId
                if (new != null) {
                    pendingTagSwitch = true
                    selectGroup(new)
                }
            }
        }
    }

    // 计算当前条目前后所属的话题分组
    fun resolveChannelSwitcher(
        itemId: String?,
        callback: (ChannelSwitcherContainer.SwitchData) -> Unit
    ) {
        // Starts from a default SwitchData and fills in last, current and next one by one with
        // copy.
        var switchData = ChannelSwitcherContainer.SwitchData()

        // When the list is null or the item is absent, the method returns without invoking the
        // callback.
        val value = feedList.value ?: return
        val index = value.indexOfFirst { it.itemId == itemId }
        if (index == -1) {
            return
        }
        // last is filled only when the item before this one belongs to a different hashtag, that
        // is, at the first item of a group.
        if (index > 0) {
            val formerCursor = feedList.value?.get(index - 1)?.hashtagId
            val latterCursor = feedList.value?.get(index)?.hashtagId
            if (formerCursor != latterCursor) {
                switchData = switchData.copy(
                    last = befTvHomeResp?.groupList?.firstOrNull {
                        it.hashTagIndexDto.hashTagId == feedList.value?.get(index - 1)?.hashtagId
                    }
                )
            }
        }
        // current is always looked up, and is null when no group has the item's hashtag.
        switchData = switchData.copy(
            current = befTvHomeResp?.groupList?.firstOrNull {
                it.hashTagIndexDto.hashTagId == feedList.value?.get(index)?.hashtagId
            }
        )
        // With list [a1, b1, b2, c1, a1] and the item at index 3, last is G2, current is G3 and
        // next is G1.
        val nextIndex = index + 1
        if (nextIndex < (feedList.value?.size ?: -1)) {
            val nextCursor = feedList.value?.get(nextIndex)?.hashtagId
            val currentCursor = feedList.value?.get(index)?.hashtagId
            if (nextCursor != currentCursor) {
                switchData = switchData.copy(
                    next = befTvHomeResp?.groupList?.firstOrNull {
                        it.hashTagIndexDto.hashTagId == feedList.value?.get(nextIndex)?.hashtagId
                    }
                )
            }
        }
        // At the last position, next is the group of item 0, matching the wrap-around that
        // buildTagFeeds appends.
        if (nextIndex == (feedList.value?.size ?: -1)) {
            switchData = switchData.copy(
                next = befTvHomeResp?.groupList?.firstOrNull {
                    it.hashTagIndexDto.hashTagId == feedList.value?.get(0)?.hashtagId
                }
            )
        }
        callback.invoke(switchData)
    }

    /**
     * Only affects later buildTagFeeds or selectGroup calls; the current feedList is not rebuilt
     * here.
     */
    fun addHiddenFeedId(itemId: String) {
        hiddenFeedIds.add(itemId)
    }

    /**
     * Starting an activity from the Application context needs FLAG_ACTIVITY_NEW_TASK; the scheme
     * opens only if requireLogin returns true.
     */
    private fun openScheme(scheme: String?) {
        if (UserManager.requireLogin() && scheme != null) {
            val application: Application = MainAppLike.app
            val intent = Intent(MainAppLike.app, SchemeFilterActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(scheme)
            application.startActivity(intent)
        }
    }

    /**
     * On confirm, DeleteClickListener is run with the window's decor view.
     */
    private fun showDeleteDialog(activity: Activity, feed: Feed) {
        HlgDialog(
            activity,
            activity.getString(2131821757),
            activity.getString(2131821756),
            activity.getString(R.string.hlg_menu_delete),
            null,
            null,
            ContextCompat.getColor(activity, 2131099797),
            ContextCompat.getColor(activity, 2131102124),
            ContextCompat.getColor(activity, 2131099797),
            0,
            ContextCompat.getColor(activity, 2131102130),
            { DeleteClickListener(this, feed)(activity.window.decorView) }
        ).show()
    }

    /**
     * On success the feed is removed only from the local feedList, through the one-argument
     * removeFeed; failures put the HTTP message and crashes put the exception message into
     * errorMessageLiveData.
     */
    fun deleteFeed(feed: Feed) {
        val request = feedListRequester
        if (request != null) {
            launchRequest<Unit>(
                HashMap(),
                block = { request(it!!) },
                success = { removeFeed(feed) },
                failure = { errorMessageLiveData.value = it?.message() },
                crash = { errorMessageLiveData.value = it.message }
            )
        }
    }

    /**
     * INFORM is reported when this dialog opens, and informFeed reports it again when the report
     * is confirmed.
     */
    private fun showInformDialog(activity: FragmentActivity, feed: Feed) {
        val params = Bundle().apply {
            putString("author_id", feed.author.userId)
            putString("server_id", feed.requestId)
            feed.recInfo?.let { putString("rec_info", it) }
        }
        EventReporter.reportLogEvent("INFORM", "", params)
        HlgDialog(
            activity,
            activity.getString(R.string.inform_against_feed),
            activity.getString(R.string.inform_against_tip),
            activity.getString(R.string.hlg_menu_report),
            null,
            null,
            ContextCompat.getColor(activity, 2131099750),
            ContextCompat.getColor(activity, 2131099793),
            ContextCompat.getColor(activity, 2131102124),
            0,
            ContextCompat.getColor(activity, 2131102130),
            { informFeed(activity, feed) }
        ).show()
    }

    /**
     * The share menu always passes content type 1; a null itemId is sent as an empty string.
     */
    private fun copyFeed(contentType: Int, itemId: String?, activity: Activity) {
        launchRequest<ShareCopyLink?>(
            block = { FeedShareLinkRequestCoroutine(contentType, itemId.orEmpty())(HashMap()) as Response<ShareCopyLink?> },
            success = FeedShareLinkCopyCoroutine(activity)
        )
    }

    private fun editFeed(activity: FragmentActivity, feed: Feed) {
        ReeditManager.startReedit(activity, feed)
    }

    /**
     * The share menu passes type 1 for recommend, 2 for unrecommend and 3 for self, and the menu
     * key itself fills the title format.
     */
    private fun showReviewDialog(activity: Activity, feed: Feed, type: Int, tag: String) {
        HlgDialog(
            activity,
            activity.getString(R.string.hlg_review_title, tag),
            "",
            activity.getString(R.string.dialog_confirm),
            null,
            null,
            ContextCompat.getColor(activity, 2131099797),
            ContextCompat.getColor(activity, 2131102124),
            ContextCompat.getColor(activity, 2131099797),
            0,
            ContextCompat.getColor(activity, 2131102130),
            { ReviewClickListener(this, feed, type, activity, tag)(activity.window.decorView) }
        ).show()
    }

    /**
     * Each feed is seeded into the store and copied with its group's hashtag id and the group
     * title as description; updateSelectedFeed, resolveChannelSwitcher and buildTagFeeds rely on
     * that hashtagId. The rewritten group is then stored back into groupList at the same index.
     */
    fun requestBeforeTvHomeData(callback: (BefTvHomeResp) -> Unit) {
        launchRequest<BefTvHomeResp>(
            block = { FeedRequestBeforeTvHomeCoroutine()(HashMap()) as Response<BefTvHomeResp> },
            success = { response ->
                val resp = response.body()
                if (resp != null) {
                    groupIds = resp.groupIds
                    selectedTagId = resp.selectedTagId
                    resp.groupList.forEachIndexed { index, hashTagFeed ->
                        val list = ArrayList<Feed>()
                        hashTagFeed.dataList.forEachIndexed { _, feed ->
                            collectFeedsForTop(feed)
                            list.add(
                                feed.copy(
                                    hashtagId = hashTagFeed.hashTagIndexDto.hashTagId,
                                    description = hashTagFeed.title
                                )
                            )
                        }
                        (resp.groupList as MutableList<HashTagFeed>)[index] = hashTagFeed.copy(dataList = list)
                    }
                    // Order matters: the response must be stored before the callback and before
                    // selectGroup, which reads it; hasMoreTags is set to true first and then
                    // replaced by the selected group's hasMore when a group matches.
                    befTvHomeResp = resp
                    hasMoreTags.value = true
                    callback.invoke(resp)
                    selectGroup(hashTagIdLiveData.value ?: "")
                }
            },
            failure = { errorMessageLiveData.value = it?.message() },
            crash = { errorMessageLiveData.value = it.message }
        )
    }

    /**
     * Clears the selected and previous ids but leaves nextItemIdLiveData as it is.
     */
    fun clearSelectedItems() {
        selectedFeedIdLiveData.value = null
        prevItemIdLiveData.value = null
    }

    /**
     * When the feedback is submitted, the callback removes the feed from the local list only.
     */
    private fun showUninterestDialog(activity: FragmentActivity, feed: Feed) {
        FeedbackDialog(
            activity,
            1,
            feed,
            { removeFeed(feed) }
        ).show()
    }

    /**
     * The extra rec_info and tab keys go into the bundle only when the feed has recInfo; the
     * request runs in a fresh MainScope that is not tied to this view model's lifecycle.
     */
    private fun collectFeed(activity: FragmentActivity, feed: Feed) {
        if (UserManager.requireLogin()) {
            val bundle = FeedAnalytics.buildFeedBundle(feed, null, false)?.apply {
                feed.recInfo?.let {
                    putString("rec_info", it)
                    putString("tab_class_id", classId)
                    putString("tab_class_name", className)
                }
            }
            EventReporter.reportLogEvent("COLLECT_BUTTON", "879192", bundle)
            MainScope().launch {
                FeedCollectCoroutine(feed, activity)(this)
            }
        }
    }

    /**
     * Same event id as collectFeed; only the third argument to buildFeedBundle, true here, sets
     * the two apart.
     */
    private fun uncollectFeed(activity: FragmentActivity, feed: Feed) {
        if (UserManager.requireLogin()) {
            val bundle = FeedAnalytics.buildFeedBundle(feed, null, true)?.apply {
                feed.recInfo?.let {
                    putString("rec_info", it)
                    putString("tab_class_id", classId)
                    putString("tab_class_name", className)
                }
            }
            EventReporter.reportLogEvent("COLLECT_BUTTON", "879192", bundle)
            MainScope().launch {
                UnCollectCoroutine(feed, activity)()
            }
        }
    }

    /**
     * The direction comes from the store, not from the menu key: if the stored top item is this
     * feed the request is sent with isTop true, so both top and untop end here.
     */
    private fun setTop(activity: Activity, feed: Feed) {
        val topFeed = AppStoreHolder.store.state.feedSetTopState
        val isTop = topFeed?.refreshItemId == feed.itemId

        launchRequest<Void>(
            block = { SetTopRequestCoroutine(feed, isTop)(HashMap()) as Response<Void> },
            success = { SetTopToast(isTop, activity, feed)() },
            failure = { errorMessageLiveData.value = it?.message() },
            crash = { errorMessageLiveData.value = it.message }
        )
    }

    /**
     * A null feed shows nothing; the up entry is enabled only when upSchema is not empty, and a
     * menu key not listed below is ignored.
     */
    fun showShareMenu(
        fragmentManager: FragmentManager,
        activity: FragmentActivity,
        feed: Feed?,
        breatheList: List<ShareBreatheModel> = emptyList(),
        needCollect: Boolean = false,
        needDownload: Boolean = false,
        needUninterest: Boolean = false,
        needUninterestAuthor: Boolean = false,
        upSchema: String? = null,
        shareLogModel: ReportEvent? = null,
        downloadLogModel: ReportEvent? = null,
        downloadSuccessLogModel: ReportEvent? = null,
        downloadShareLogModel: ReportEvent? = null,
        showListener: (() -> Unit)? = null,
        dismissListener: (() -> Unit)? = null,
    ) {

        feed ?: return
        val isUpEnable = !upSchema.isNullOrEmpty()

        ShareDialogFactory.showFeedShareDialog(
            fragmentManager,
            activity,
            feed,
            needCollect,
            needDownload,
            isUpEnable,
            needUninterest,
            needUninterestAuthor,
            breatheList,
            shareLogModel,
            showListener,
            dismissListener
        ) { title ->
            when (title) {
                "uncollect" -> uncollectFeed(activity, feed)
                "delete" -> showDeleteDialog(activity, feed)
                "inform" -> showInformDialog(activity, feed)
                "un_interest_author" -> unInterestAuthor(activity, feed)
                "up" -> openScheme(upSchema)
                "top" -> setTop(activity, feed)
                "copy" -> copyFeed(1, feed.itemId, activity)
                "edit" -> editFeed(activity, feed)
                "self" -> showReviewDialog(activity, feed, 3, title)
                "debug" -> showDebugDialog(activity, feed)
                "untop" -> setTop(activity, feed)
                "collect" -> collectFeed(activity, feed)
                "recommend" -> showReviewDialog(activity, feed, 1, title)
                "unrecommend" -> showReviewDialog(activity, feed, 2, title)
                "download" -> {
                    // Reports the download event if one was given, then starts the download;
                    // downloadSuccessLogModel and downloadShareLogModel are passed on as
                    // collectModel and collectSuccessModel.
                    downloadLogModel?.run { EventReporter.reportLogEvent(action, eventId, bundle) }
                    collectFeedWithLog(activity, feed, downloadSuccessLogModel, downloadShareLogModel)
                }
                "uninterest" -> showUninterestDialog(activity, feed)
            }
        }
    }

    /**
     * Shows the feed's describe() output together with its itemId.
     */
    private fun showDebugDialog(activity: Activity, feed: Feed) {
        DebugDialog(activity, feed.describe(), feed.itemId, "", 1).show()
    }

    /**
     * Reports INFORM, then goes through the login fragment; InformLoginCallback gets the activity
     * and the feed.
     */
    private fun informFeed(
        activity: FragmentActivity,
        feed: Feed
    ) {
        val params = Bundle().apply {
            putString("author_id", feed.author.userId)
            putString("server_id", feed.requestId)
            feed.recInfo?.let { putString("rec_info", it) }
        }
        EventReporter.reportLogEvent("INFORM", "", params)
        UserManager.showLoginFragment(
            activity.supportFragmentManager,
            InformLoginCallback(activity, feed)
        )
    }

    /**
     * Dispatches the author's follow state and the feed's like, collect, comment and share counts;
     * a top update follows only for the user's own feed with topStatus 1.
     */
    private fun collectFeedsForTop(feed: Feed) {
        AppStoreHolder.store
            .dispatch(
                FollowActionUpdate(
                    feed.author.userId,
                    FollowState(feed.author.followStatus, feed.author.followMeStatus)
                )
            )

        // 点赞
        AppStoreHolder.store
            .dispatch(LikeUpdateAction(feed.itemId, feed.hasDigged, feed.diggCount))

        // 收藏
        AppStoreHolder.store
            .dispatch(CollectUpdateAction(feed.itemId, feed.hasCollected, feed.collectCount))

        // 评论
        AppStoreHolder.store
            .dispatch(CommentUpdateAction(feed.itemId, feed.replyCount))

        // 分享
        AppStoreHolder.store
            .dispatch(ShareUpdateAction(feed.itemId, feed.shareCount))
        if (feed.topStatus == 1 && feed.author.userId == UserManager.userId) {
            AppStoreHolder.store.dispatch(TopFeedUpdateAction(feed.itemId))
        }
    }

    /**
     * Must be called from a coroutine; only feeds with itemStatus 0 or auditStatus 0 are checked,
     * on the IO dispatcher, with the list and position handed on for the update.
     */
    suspend fun validateFeed(list: MutableList<Feed>, position: Int, feed: Feed) {
        if (feed.itemStatus == 0 || feed.auditStatus == 0) {
            withContext(Dispatchers.IO) {
                ValidateFeedCoroutine(feed, list, position)()
            }
        }
    }

    private fun unInterestAuthor(activity: FragmentActivity, feed: Feed) {
        FeedbackUtil.submitUninterest(activity, feed, 1, 1)
    }

    /**
     * Replaces the element at position with a copy whose description is tag; position must be a
     * valid index of list.
     */
    fun updateFeedTitle(
        list: MutableList<Feed>,
        position: Int,
        feed: Feed,
        tag: String?,
    ) {
        list.set(position, feed.copy(
            description = tag ))
    }

    /**
     * A null list gives an empty JSON array, and a null feed becomes an empty string; for example
     * [A, null] gives ["A", ""].
     */
    fun toJsonIdList(ids: List<Feed?>?): String {
        val idList = List(ids?.size ?: 0) { ids?.get(it)?.itemId ?: "" }
        return MoshiHolder.moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java)
        ).toJson(idList)
    }

    /**
     * The download result is posted to collectedLiveData.
     */
    private fun collectFeedWithLog(
        activity: FragmentActivity,
        feed: Feed,
        collectModel: ReportEvent?,
        collectSuccessModel: ReportEvent?
    ) {
        DownloadUtil2.startDownload(
            activity,
            feed,
            collectModel,
            collectSuccessModel
        ) { collectedLiveData.value = it }
    }

    companion object

    /** How many rows before the end a list asks for its next page. */
    var requestScene = 10

    // Read by the search result tabs (SearchResultWorkFragment, SearchResultAllFragment).
    /**
     * Sets the page request of a list whose answer carries its own paging: after each answer the
     * next page number (pageNo), whether there is more (canLoadMoreLiveData), the column type
     * (tabIndexLiveData: 1 one column, 2 two-column grid) and, on a first page, whether the list is
     * empty (listStateLiveData) are taken from it. request reads nextPage for the page it asks for.
     */
    fun setFeedRequest(request: suspend () -> Response<FeedResp>) {
        // The wrapper returns the response unchanged, so requestFeeds' handlers still see it;
        // postValue is used since the lambda may run off the main thread.
        feedFetcher = {
            val response = request()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // Must be read before nextPage is overwritten. With nextPage "0" and pageNo "2",
                // firstPage is true, the empty state is set and nextPage becomes "2"; the next
                // call finds "2" and leaves the list state alone until a refresh resets nextPage
                // to "0".
                val firstPage = nextPage == "0"
                nextPage = body.pageNo
                canLoadMoreLiveData.postValue(body.hasMore)
                tabIndexLiveData.postValue(body.columnType)
                if (firstPage) {
                    listStateLiveData.postValue(
                        if (body.data.isNullOrEmpty()) FeedListState.EMPTY else FeedListState.NORMAL
                    )
                }
            }
            response
        }
    }
}
