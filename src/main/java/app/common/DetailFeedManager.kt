/*
 * Keeps FeedListViewModel instances in a map keyed by session id, so a detail screen opened
 * through ARouter can find the list model that launched it by its "view_model_id" extra.
 * updateFeedModel caches a model through putFeedModel and then calls navigateToDetail, and
 * removeFeedModel drops the entry again. The create methods build new models that are not cached
 * here. Each one sets a starting item id, a tab id and a feedFetcher lambda, then calls
 * requestFeeds. createBefTvModel also installs an onItemEnter hook and a feedLoader that merge
 * loaded items into per-hashtag groups of the home data.
 */
package app.common

import android.app.Application
import app.api.FeedApi
import app.api.FeedFlowApi
import app.feed.action.FeedListViewModel
import app.feed.channelswitch.item.ChannelListViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.feedback.BefTvHomeResp
import com.zensarel.hlg.model.feedback.HashTagFeed
import com.zensarel.hlg.model.main.feed.Feed
import timber.log.Timber

/**
 * 管理、缓存 Feed Model
 */
object DetailFeedManager {
    /**
     * Entries stay until removeFeedModel is called with the same session id. A second model with
     * an equal sessionId replaces the first.
     */
    private val feedModels = hashMapOf<String, FeedListViewModel>()

    /**
     * 更新 Feed Model 到缓存，并启动详情页
     */
    fun updateFeedModel(
        feedModel: FeedListViewModel,
        feed: Feed,
        openComment: Boolean = false,
        commentId: String? = null,
        authorId: String? = null,
        fromRoute: String? = null,
        columnType: Int? = null,
        fromAiCollection: Boolean? = false
    ) {
        // A model whose list was never set is neither cached nor used to open the detail screen,
        // so the call does nothing.
        if (feedModel.feedList.value == null) return

        // The model is cached before navigation, so it is already in the map when the detail
        // screen receives its sessionId as view_model_id.
        putFeedModel(feedModel, feed.itemId)

        navigateToDetail(
            openComment, feed.loadType, authorId, commentId, feedModel.sessionId,
            feedModel.classId, fromRoute, columnType, feedModel.className, fromAiCollection
        )
    }

    /**
     * 通过 ItemId 新建并获取 Feed Model
     */
    fun createFakeModel(
        feedId: String,
        classId: String?,
        application: Application
    ): FeedListViewModel {
        // Only the single detail item of feedId is fetched, and hasMoreTags is false. The returned
        // model is not cached, so getFeedModel finds it only after a putFeedModel call.
        val feedModel = FeedListViewModel(application)
        feedModel.hasMoreTags.value = false
        feedModel.nextItemIdLiveData.value = feedId
        feedModel.classId = classId

        feedModel.feedFetcher = {
            FeedFlowApi.createService().getFeedDetail(feedId, UserManager.getUserId())
        }

        feedModel.requestFeeds(0)

        return feedModel
    }

    /**
     * 通过 Session Id 从缓存中移除 Feed Model
     */
    fun removeFeedModel(sessionId: String?) {
        if (sessionId == null) return

        // The error message is cleared only when an entry existed, because remove returns null
        // otherwise.
        feedModels.remove(sessionId)?.errorMessageLiveData?.value = null
    }

    fun navigateToDetail(
        openComment: Boolean,
        type: Int,
        authorId: String?,
        commentId: String?,
        sessionId: String?,
        classId: String?,
        fromRoute: String?,
        columnType: Int?,
        className: String?,
        fromAiCollection: Boolean?
    ) {
        // A null columnType is sent as -1 and a null fromAiCollection as false, so both extras are
        // always present. Null strings are passed through unchanged.
        ARouter.getInstance().build("/app/detail")
            .withInt("load_type", type)
            .withBoolean("open_comment", openComment)
            .withString("author_id", authorId)
            .withString("comment_id", commentId)
            .withString("view_model_id", sessionId)
            .withString("tab_id", classId)
            .withString("tab_name", className)
            .withString("from_route", fromRoute)
            .withInt("from_column_type", columnType ?: -1)
            .withBoolean("from_ai_collection", fromAiCollection ?: false)
            .navigation()
    }

    /**
     * 将 Feed Model 缓存起来
     */
    fun putFeedModel(feedModel: FeedListViewModel, itemId: String?) {
        // The start item is set and any stale error is cleared, so the detail screen does not show
        // an error left over from the list.
        feedModel.nextItemIdLiveData.value = itemId
        feedModel.errorMessageLiveData.value = null

        feedModels[feedModel.sessionId] = feedModel
    }

    /**
     * 通过 Session Id 获取缓存中的 Feed Model
     */
    fun getFeedModel(sessionId: String?): FeedListViewModel? {
        return feedModels[sessionId]
    }

    fun createExploreWithoutItemId(
        feedModel: FeedListViewModel,
        classId: String?,
        application: Application
    ): FeedListViewModel {
        // The new model starts from the source's current item and copies its cursor before
        // requestFeeds(2) is called.
        val exploreModel = FeedListViewModel(application)
        exploreModel.nextItemIdLiveData.value = feedModel.nextItemIdLiveData.value
        exploreModel.hasMoreTags.value = true
        exploreModel.classId = classId

        // The seed list holds only the source item whose id equals its nextItemId. The !! throws
        // when the source list is null or lacks that item.
        exploreModel.feedList.value = mutableListOf(feedModel.feedList.value?.firstOrNull {
            it.itemId == feedModel.nextItemIdLiveData.value
        }!!)

        // nextItemId is read on each fetch rather than captured once, so later requests follow the
        // model's updated relative id.
        exploreModel.feedFetcher = {
            FeedFlowApi.createService().getInnerFlow(
                relativeId = exploreModel.nextItemIdLiveData.value!!,
                tabId = exploreModel.classId.orEmpty(), userId = UserManager.getUserId()
            )
        }

        exploreModel.lastCursorLiveData.value = feedModel.lastCursorLiveData.value

        exploreModel.requestFeeds(2)

        return exploreModel
    }

    fun createExploreModel(
        feedId: String,
        classId: String?,
        application: Application
    ): FeedListViewModel {
        val exploreModel = FeedListViewModel(application)
        exploreModel.nextItemIdLiveData.value = feedId
        exploreModel.hasMoreTags.value = true
        exploreModel.classId = classId

        // This model has no seed list. It sends its cursor as requestId, and an empty string when
        // it has none.
        exploreModel.feedFetcher = {
            FeedFlowApi.createService().getPushInnerFlow(
                relativeId = exploreModel.nextItemIdLiveData.value!!,
                tabId = exploreModel.classId.orEmpty(), userId = UserManager.getUserId(),
                requestId = exploreModel.lastCursorLiveData.value ?: ""
            )
        }

        exploreModel.requestFeeds(2)

        return exploreModel
    }

    fun createBefTvModel(
        application: Application, channelViewModel: ChannelListViewModel,
        callback: (BefTvHomeResp) -> Unit
    ): FeedListViewModel {
        val befTvViewModel = FeedListViewModel(application)
        befTvViewModel.requestBeforeTvHomeData { homeData ->
            callback(homeData)
            // The caller's callback runs first, then the first group becomes current. groupList[0]
            // throws when the home data has no groups.
            befTvViewModel.hashTagIdLiveData.value = homeData.groupList[0].hashTagIndexDto.hashTagId
            befTvViewModel.onItemEnter = { itemId ->
                befTvViewModel.feedList.value?.let { list ->
                    val filtered = list.filter {
                        it.hashtagId == befTvViewModel.hashTagIdLiveData.value
                    }
                    // 从后往前检查，接近当前分组末尾时加载更多
                    for (index in filtered.size - 1 downTo 0) {
                        val f = filtered[index]
                        // Only the last four items of the current group qualify. With ten filtered
                        // items, indices 6 to 9 pass, so entering the item at index 7 requests
                        // more while hasMoreTags is true.
                        if (index > (filtered.size - 5) &&
                            f.itemId == itemId && befTvViewModel.hasMoreTags.value == true
                        ) {
                            befTvViewModel.requestFeeds(2, 2)
                        }
                    }
                }
            }

            // Missing parameters fall back to hashtag "0", request type 3 and scene 0. The fetcher
            // and the loader exist only after the home data callback has run.
            befTvViewModel.feedFetcher = {
                FeedApi.instance.getBtvVideoFeed(
                    profileId = befTvViewModel.pageToken,
                    category = "-6",
                    hashTagId = befTvViewModel.hashTagIdLiveData.value ?: "0",
                    pageType = it?.get("request_type")?.toInt() ?: 3,
                    requestScene = it?.get("request_scene")?.toInt() ?: 0,
                    isHead = false,
                    requestId = befTvViewModel.lastCursorLiveData.value ?: ""
                )
            }
            // 将新加载的数据合并到所属分组，再用当前分组的数据替换列表中对应的部分
            befTvViewModel.feedLoader = { direction, feeds, originalFeed, more, callback ->
                homeData.groupList.forEachIndexed { index, tab ->
                    var useBefTv = false
                    // The target group is chosen only from the hashtags of the batch's first item.
                    originalFeed?.firstOrNull()?.hashTags?.forEach { bd ->
                        if (bd != null && bd.hashtagId == tab.hashTagIndexDto.hashTagId) {
                            useBefTv = true
                        }
                    }
                    if (useBefTv) {
                        val newOriginalFeeds = mutableListOf<Feed>()
                        // Except on refresh, items already in the group are skipped by item id.
                        originalFeed?.forEach { ifeed ->
                            if (direction != 1 && tab.dataList.any { it.itemId == ifeed.itemId }) {
                                Timber.tag("beftv load more dup ${ifeed.title} ")
                            } else {
                                Timber.tag("beftv load more ${ifeed.title} ")
                                // Copies carry the group's hashtag id, so the filters on hashtagId
                                // in onItemEnter and below treat them as members of this group.
                                val mFeed = ifeed.copy(hashtagId = tab.hashTagIndexDto.hashTagId)
                                newOriginalFeeds.add(mFeed)
                            }
                        }
                        // Direction 1 replaces the group's contents with the whole batch.
                        if (direction == 1) {
                            (tab.dataList as MutableList<Feed>).clear()
                            // first() throws when a refresh batch is empty.
                            befTvViewModel.nextItemIdLiveData.value = newOriginalFeeds.first().itemId
                        }
                        (tab.dataList as MutableList<Feed>).addAll(newOriginalFeeds)
                        // copy is shallow, so the replaced group keeps the same dataList that was
                        // just extended.
                        Timber.tag("beftv load more hasmore $more ")
                        (homeData.groupList as MutableList<HashTagFeed>)[index] = tab.copy(hasMore = more)
                    }
                }

                var insertPoint = 0
                if (feeds != null) {
                    // Walking backward removes every item of the current group from the shown
                    // list. insertPoint ends at the lowest removed index. For example, with [a(x),
                    // b(y), c(y), d(z)] and current group y, indices 2 and 1 are removed,
                    // insertPoint becomes 1, and the group's full list is reinserted there. With
                    // no match, the group is prepended.
                    for (index in feeds.size - 1 downTo 0) {
                        val feed = feeds[index]
                        if (feed.hashtagId == befTvViewModel.hashTagIdLiveData.value) {
                            feeds.removeAt(index)
                            insertPoint = index
                        }
                    }
                }
                val currentTab = homeData.groupList.first { tab ->
                    tab.hashTagIndexDto.hashTagId == befTvViewModel.hashTagIdLiveData.value
                }
                feeds?.addAll(insertPoint, currentTab.dataList)
                channelViewModel.keyword.value?.let {
                    // When a channel keyword is set, the resolved switch data is pushed into the
                    // channel model's switchState.
                    befTvViewModel.resolveChannelSwitcher(it) { switchData ->
                        channelViewModel.switchState.value = switchData
                    }
                }

                callback(feeds, null)
            }
        }

        // The model is returned before the home data arrives.
        return befTvViewModel
    }
}
