package app.detail.charge

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.action.FeedListViewModel
import app.detail.charge.VideoPlayerViewModel as DetailIcon
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.profile.ProfileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared state for the detail screen. The feed list and the current feed are read from
 * feedDataSource each time and are not cached here.
 */
class DetailCommonViewModel : ViewModel() {
  var autoPlayEnabled: Boolean = false
  var selectedIndex: Int = 0
  var pageSource: String? = null
  var shareUrl: String? = null
  var commentPanelVisible: Boolean = false
  var fullscreen: Boolean = false
  var listOffset: Int = 0
  var initialized: Boolean = false
  var toast: Toast? = null
  var feedDataSource: FeedListViewModel? = null
  var shareEnabled: Boolean = false
  var lastFeedId: String? = null
  var shareTitle: String? = null
  var playing: Boolean = false
  /**
   * Starts with a placeholder value, so an observer gets one call as soon as it subscribes.
   */
  val loadingState: MutableLiveData<Any?> = MutableLiveData(Any())
  val backgroundAlpha: MutableLiveData<Float> = MutableLiveData()
  val titleLiveData: MutableLiveData<String> = MutableLiveData()
  val refreshLiveData: MutableLiveData<Any?> = MutableLiveData()
  val currentIdLiveData: MutableLiveData<String> = MutableLiveData()
  var pendingFeedId: String? = ""
  var commentText: String? = ""
  var nextCursor: String? = ""
  var categoryId: String = ""
  val errorLiveData: MutableLiveData<Any?> = MutableLiveData(Any())
  val feedListLiveData: MutableLiveData<String> = MutableLiveData()
  /**
   * 600000 ms is 10 minutes.
   */
  val cacheExpiryMs: Long = 600000L
  val currentFeedLiveData: MutableLiveData<Feed> = MutableLiveData()
  val tabStateLiveData: MutableLiveData<Int> = MutableLiveData(0)
  val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
  val positionLiveData: MutableLiveData<Int> = MutableLiveData()
  // On tab state 1 the back press only switches back to tab state 0.
  val activityBackHandler: (Activity?) -> Unit = {
    val state: Int? = tabStateLiveData.value
    if (state == 1) {
      tabStateLiveData.value = 0
    } else it?.onBackPressed()
  }
  var showIconAction: () -> DetailIcon? = { null }
  // On tab state 0 the first request only switches to tab state 1.
  var profileNavigator: (String) -> Unit = {
    val state: Int? = tabStateLiveData.value
    if (state == 0) {
      tabStateLiveData.value = 1
    } else ProfileActivity.navigateToProfile(it)
  }
  /** The header's avatar or name was tapped: go to the author's profile (the page beside first). */
  fun onAuthorClick(author: com.zensarel.hlg.model.main.feed.Author) {
    profileNavigator(author.userId)
  }
  val toolbarVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData()
  val shareChannelMap: Map<String, Boolean> = mutableMapOf()
  val followingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
  val likedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
  val routeLiveData: MutableLiveData<String> = MutableLiveData("/app/detail/wrapper")
  val savedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
  val mutedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
  /** The vertical pager was last moved toward a later page. */
  var scrollingForward: Boolean = false
  /** True once the next page covers at least half of the pager. */
  val halfScrolledLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
  /** The vertical pager's scroll state (0 idle, 1 dragging, 2 settling). */
  var scrollState: Int = 0
  /** How far the channel switch has gone; reset to 0 when a page is selected. */
  val switchProgress: MutableLiveData<Int> = MutableLiveData(0)
  /** While true the emoji animation is not played. */
  var isEmojiBlocked: Boolean = false
  /** Set when the user moved to another feed than the one the page opened on. */
  var needRefresh: Boolean = false
  /** A double tap on a video page whose post has a like status. */
  val doubleTapEvent: MutableLiveData<Any> = MutableLiveData()
  // Waits for the feed's share delay, then runs showIcon on the main thread.
  fun showShareIcon(feed: Feed, showIcon: () -> Unit) {
    viewModelScope.launch {
      // The delay runs off the main thread, and only the callback switches to Main. viewModelScope
      // cancels a pending icon when the ViewModel is cleared.
      withContext(Dispatchers.Default) {
        val delayTime: Long = feed.feedShareModel.startTime
        delay(delayTime)
        withContext(Dispatchers.Main) {
          showIcon()
        }
      }
    }
  }
  /**
   * This is an index into the filtered list, not the raw source. It is -1 when there is no data
   * source or the current id is not visible.
   */
  val currentPosition: Int
    get() {
      val currentId: String? = currentFeedId
      feedList.forEachIndexed { index, feed ->
        if (feed.itemId == currentId) return index
      }
      return -1
    }
  val currentFeed: Feed?
    get() {
      val currentId: String? = currentFeedId
      return feedList.firstOrNull {
        it.itemId == currentId
      }
    }
  /**
   * Null when there is no data source or no value has been posted yet.
   */
  val currentFeedId: String?
    get() = feedDataSource?.nextItemIdLiveData?.value
  fun indexOfFeed(item: Feed?): Int {
    return feedList.indexOfFirst {
      it.itemId == item?.itemId
    }
  }
  /**
   * Only modelType 0 is kept. A null input gives an empty list.
   */
  fun filterVisibleFeeds(feedList: List<Feed>?): List<Feed> {
    return feedList?.filter { it.modelType == 0 }?.toList() ?: ArrayList()
  }
  /**
   * Filtered again on every read. Loops should read it once.
   */
  val feedList: List<Feed>
    get() {
      val feedList: List<Feed>? = feedListSource?.value
      return filterVisibleFeeds(feedList)
    }
  val feedDataSourceOrNull: FeedListViewModel?
    get() {
      if (feedDataSource != null) return feedDataSource
      else return null
    }
  /** The id of the feed the page shows now: the feed list's current item. */
  val feedTip: androidx.lifecycle.LiveData<String?>
    get() = feedDataSourceOrNull?.nextItemIdLiveData ?: MutableLiveData()
  val feedListSource: MutableLiveData<List<Feed>?>?
    get() = feedDataSourceOrNull?.feedList
}
