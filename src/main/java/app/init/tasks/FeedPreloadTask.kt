/*
 * Preloads the home feed at startup by fetching the level-one tab list and walking each tab in its
 * response. Tabs other than the selected one get an unsent request wrapped in a DelayModel and
 * added to RequestCacheStore. The selected tab's feed is fetched right away through
 * CacheManager2.cache. Its success callbacks push cover images into Glide's preload and, for
 * feedType 4, hand the first video to KSPrefetcher. Everything past the tab request happens inside
 * nested success callbacks, so a tab response with no body ends the task's work.
 */
package app.init.tasks

import android.app.Application
import app.api.FeedApi
import app.api.FollowFeedApi
import app.api.TabClassApi
import app.network.cache.CacheModel
import app.network.cache.DelayModel
import retrofit2.Response as ApiResponse
import com.bumptech.glide.Glide
import com.kwai.video.ksvodplayerkit.prefetcher.KSPrefetcher
import com.kwai.video.ksvodplayerkit.prefetcher.NomalPrefetchModel
import com.zensarel.hlg.model.feedback.BefTvHomeResp
import com.zensarel.hlg.model.main.feed.FeedResp
import com.zensarel.hlg.model.main.feed.FeedTabResp
import net.dralafen.CacheManager2
import net.dralafen.RequestCacheStore
import startup.tasks.ContextTask

class FeedPreloadTask : ContextTask<Application> {
    override fun execute(context: Application) {
        // The tab list call is the root: every other request in this task is created only inside
        // its success callback, and only when the body is non-null.
        CacheManager2.cache(
            CacheModel(TabClassApi.create().fetchHomeLevel1Call()),
            context = context,
            success = { apiResponse: ApiResponse<FeedTabResp> ->
            apiResponse.body()?.let {
                // One store reference is reused for every non-selected tab, so all their entries
                // collect in the same RequestCacheStore.
                val requestStore = RequestCacheStore
                it.tabList.forEach { tab ->
                    // Other tabs only register their requests; the selected tab is fetched and its covers preloaded
                    if (tab.tabId != it.selectedId) {
                        // feedType picks the API: 0, 1 and 3 share the recommend feed, 2 uses the
                        // follow feed and 4 the BTV home. Any other value matches no branch, so
                        // that tab is skipped.
                        when (tab.feedType) {
                            0, 1, 3 -> {
                                // request() on the Retrofit Call only builds the HTTP request
                                // without sending it. The DelayModel carries it with a delay of
                                // 2000, against 1500 for feedType 4.
                                requestStore.addEntry(
                                    DelayModel(
                                        delay = 2000,
                                        request = FeedApi.instance.getRecommendFeedCall(
                                            "",
                                            tab.tabId,
                                            0,
                                            1,
                                            false,
                                            ""
                                        ).request()
                                    )
                                )
                            }

                            2 -> {
                                requestStore.addEntry(
                                    DelayModel(
                                        delay = 2000,
                                        request = FollowFeedApi.createService()
                                            .getFollowFeedCall("0", "", "").request()
                                    )
                                )
                            }

                            4 -> {
                                requestStore.addEntry(
                                    DelayModel(
                                        delay = 1500,
                                        request = FeedApi.instance.getBtvHomeCall().request()
                                    )
                                )
                            }
                        }
                    } else {
                        // The selected tab uses the same feedType mapping, but each branch hands
                        // the live Call to CacheManager2.cache instead of only its request.
                        when (tab.feedType) {
                            0, 1, 3 -> {
                                // Uses the same arguments as the recommend request registered for
                                // non-selected tabs, so both ask for the same first page.
                                CacheManager2.cache(
                                    CacheModel(
                                        FeedApi.instance.getRecommendFeedCall(
                                            "",
                                            tab.tabId, 0,
                                            1, false, ""
                                        )
                                    ),
                                    context = context,
                                    success = { response: ApiResponse<FeedResp> ->
                                    response.body()?.let { data ->
                                        if (data.columnType == 2) {
                                            // When columnType is 2, images come from each item's
                                            // cover list and every entry's url is preloaded; for
                                            // example, 3 items with 2 covers each give 6 Glide
                                            // preloads.
                                            data.data?.forEach {
                                                it.cover.forEach {
                                                    Glide.with(context).load(it.url)
                                                        .preload()
                                                }
                                            }
                                        } else {
                                            // For any other columnType only staticCover is used,
                                            // and items whose staticCover is null are skipped.
                                            data.data?.forEach {
                                                val staticCover = it.staticCover
                                                if (staticCover != null) {
                                                    staticCover.forEach {
                                                        Glide.with(context).load(it.url)
                                                            .preload()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                })
                            }

                            // The follow feed is cached with no success callback, so no images are
                            // preloaded for this tab type.
                            2 -> {
                                CacheManager2.cache(
                                    CacheModel(
                                        FollowFeedApi.createService()
                                            .getFollowFeedCall("0", "", "")
                                    ),
                                    context = context
                                )
                            }

                            4 -> {
                                CacheManager2.cache(
                                    CacheModel(FeedApi.instance.getBtvHomeCall()),
                                    context = context,
                                    success = { response: ApiResponse<BefTvHomeResp> ->
                                    response.body()?.let {
                                        // Each size check guards the [0] index that follows it, so
                                        // an empty groupList, dataList or mediaInfoList ends the
                                        // callback with nothing prefetched.
                                        if (it.groupList.size > 0 && it.groupList[0].dataList.size > 0 && it.groupList[0].dataList[0].mediaInfoList.size > 0) {
                                            val videoInfo =
                                                it.groupList[0].dataList[0].mediaInfoList[0]
                                            // The first media entry's url goes to the video
                                            // prefetcher with start value 0; if videoInfo is null,
                                            // a null url is passed as is.
                                            KSPrefetcher.getInstance().addTask(
                                                NomalPrefetchModel(
                                                    videoInfo.videoInfo?.url,
                                                    videoInfo.id, 0
                                                )
                                            )
                                            // The cover preload sits inside the media check, so a
                                            // first item that has covers but no media gets no
                                            // image preload; only cover[0] is loaded.
                                            if (it.groupList[0].dataList[0].cover.size > 0) {
                                                val feed = it.groupList[0].dataList[0]
                                                val url = feed.cover[0].url
                                                Glide.with(context)
                                                    .load(url)
                                                    .preload()
                                            }
                                        }
                                    }
                                })
                            }
                        }
                    }
                }
            }
        })
    }
}
