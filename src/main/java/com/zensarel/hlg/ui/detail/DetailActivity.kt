/*
 * Shows the detail screen for a feed, opened by route with its arguments taken from intent extras.
 * onCreate injects those extras and styles the status bar. loadByType then gets a feed model from
 * DetailFeedManager by load type and item id. It either builds a new model whose observers later
 * call callInitDetailPager or callCloseDetail, or reuses a stored model and builds the pager at
 * once. The shared DetailCommonViewModel carries the feed source and route flags to the pager and
 * the observers. finish may write the next item id back to the source and removes the model from
 * DetailFeedManager.
 */
package com.zensarel.hlg.ui.detail

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import app.resources.ids.ViewIds
import app.common.DetailFeedManager
import app.detail.charge.DetailCommonViewModel
import app.detail.charge.DetailPagerAdapter
import app.detail.charge.FeedListObserver2
import app.detail.charge.FeedLoadObserver
import app.detail.charge.FullscreenObserver
import app.detail.charge.PageSelectObserver
import app.detail.charge.VideoPlayerViewModel
import app.util.PageChangeListener
import app.service.bridge.Kanas
import com.gyf.immersionbar.ImmersionBar as StatusBarHelper
import app.lifecycle.VitaScope
import app.lifecycle.provider.vita
import app.apm.util.report as reportOrCache
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/detail")
class DetailActivity() : FragmentActivity() {

    /**
     * Values of load_type that loadByType switches on; any other value loads nothing.
     */
    companion object {
        const val LOAD_TYPE_ITEM_ID = 0
        const val LOAD_TYPE_FEED_ID = 1
    }

    /**
     * Key of an already stored feed model in DetailFeedManager, used when item_id is absent.
     */
    @JvmField
    @Autowired(name = "view_model_id")
    var viewModelId: String? = null

    @JvmField
    @Autowired(name = "item_id")
    var itemId: String? = null

    @JvmField
    @Autowired(name = "tab_id")
    var tabId: String? = null

    @JvmField
    @Autowired(name = "tab_name")
    var tabName: String? = null

    @JvmField
    @Autowired(name = "open_comment")
    var openComment: Boolean = false

    @JvmField
    @Autowired(name = "load_type")
    var loadType: Int = LOAD_TYPE_ITEM_ID

    @JvmField
    @Autowired(name = "from_push")
    var fromPush = false

    @JvmField
    @Autowired(name = "author_id")
    var authorId: String? = null

    @JvmField
    @Autowired(name = "open_up")
    var openUp: Boolean = false
    @JvmField
    @Autowired(name = "up_status")
    var upStatus: Int = 0
    @JvmField
    @Autowired(name = "up_text")
    var upText: String? = null

    @JvmField
    @Autowired(name = "from_route")
    var fromRoute: String? = null

    /**
     * The empty default is replaced by null when the extra is missing, because injection assigns
     * getStringExtra directly.
     */
    @JvmField
    @Autowired(name = "comment_id")
    var commentId: String? = ""

    @JvmField
    @Autowired(name = "from_column_type")
    var fromColumnType: Int = -1

    /**
     * Nullable, yet injection uses its current value as a default; onCreate treats null as false.
     */
    @JvmField
    @Autowired(name = "from_ai_collection")
    var fromAiCollection: Boolean? = false

    /**
     * Next item id of the reused feed model at open time; finish compares the current next id
     * against it.
     */
    var cachedValue: String? = null

    /**
     * DetailCommonViewModel from this activity's own store and default factory, created on first
     * access of viewModel.
     */
    private val viewModelLazy =
        ViewModelLazy(
            DetailCommonViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory }
        )

    val viewModel: DetailCommonViewModel
        get() = viewModelLazy.value

    /**
     * Picks a provider that matches the kind of scope owner and gets VideoPlayerViewModel from it.
     * onStop writes its state, and initDetailPager may expose it through showIconAction.
     */
    private val stateViewModel = vita(this).with(VitaScope.GlobalScope).owner.let {
        when (it) {
            is VitaScope.GlobalScope -> {
                vita(it).createGlobalProvider(null).get(VideoPlayerViewModel::class.java)
            }
            is VitaScope.LifecycleScope -> {
                vita(it).createMultipleProvider(VideoPlayerViewModel::class.java, it.lifecycleOwner, null).get(VideoPlayerViewModel::class.java)
            }
            is VitaScope.DeferredScope -> {
                vita(it).createSingleProvider(it.lifecycleOwner, null).get(VideoPlayerViewModel::class.java)
            }
        }
    }

    private var savedSystemUiVisibility: Int? = null

    private var touchBlocked = false

    /**
     * While touchBlocked is set, every touch event is dropped before any view receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (touchBlocked) false else super.dispatchTouchEvent(ev)
    }

    // Tells the user the feed is gone, then leaves the page after a short delay.
    private fun closeDetail() {
        // MainScope dispatches on the main thread, so the toast and finish run on the UI thread
        // after a 200 ms delay.
        MainScope().launch {
            delay(200)
            Toast.makeText(this@DetailActivity, getString(R.string.feed_deleted), Toast.LENGTH_SHORT)
                .apply {
                    show()
                }
            finish()
        }
    }

    /**
     * Callers reach this only with a non-null itemId. The new explore model becomes the feed
     * source, and FeedListObserver2 reacts to its list.
     */
    private fun loadDetailById(){
        val feedModel = DetailFeedManager
            .createExploreModel(itemId!!, tabId, application)
        feedModel.feedList
            .observe(
                this,
                FeedListObserver2(feedModel, this)
            )
        viewModel.feedDataSource = feedModel
    }

    /**
     * The cleanup below still runs after super.finish, because finish only schedules the activity
     * to end.
     */
    override fun finish() {
        super.finish()
        // Only on the item-id path. If the next item id changed since open, it becomes
        // firstIdLiveData: opened with next id "a" and left at "b" gives "b"; still "a" leaves it
        // untouched.
        if (loadType == LOAD_TYPE_ITEM_ID) {
            viewModel.feedDataSource?.apply {
                if (cachedValue != nextItemIdLiveData.value) {
                    firstIdLiveData.value = nextItemIdLiveData.value
                }
            }
        }
        // With no feed source, a null session id is passed and no selection is cleared.
        DetailFeedManager.removeFeedModel(viewModel.feedDataSource?.sessionId)
        viewModel.feedDataSource?.clearSelectedItems()
    }

    /** initDetailPager() for the feed observers, which run outside this class. */
    fun callInitDetailPager() = initDetailPager()

    /** closeDetail() for the feed observers, which run outside this class. */
    fun callCloseDetail() = closeDetail()

    /**
     * The list view model's parent is set before the adapter is attached to the pager.
     */
    private fun initDetailPager() {
        androidx.lifecycle.ViewModelProvider(this).get(app.detail.pager.DetailListViewModel::class.java).parentViewModel = viewModel
        val adapter = DetailPagerAdapter(
            supportFragmentManager,
            fromRoute
        )
        val shareTitle = viewModel.shareTitle
        val item = viewModel.currentFeed
        val currentUserId = item?.author?.userId
        // When shareTitle, which is set from authorId, equals the current feed's author id, only
        // the feed is shown and the profile action just finishes. Both being null also matches.
        if (shareTitle == currentUserId) {
            adapter.showFeedOnly()
            viewModel.profileNavigator = { finish() }
            viewModel.showIconAction = { stateViewModel }
        }
        findViewById<FixedViewPager>(ViewIds.detailHorizonPager).apply {
            this.adapter = adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            // Swiping right posts a fresh object to errorLiveData on each scroll callback;
            // selecting a page stores its index in tabStateLiveData.
            addOnPageChangeListener(
                PageChangeListener(
                    pageScrollCallback = { isRight, _ ->
                        if (isRight) {
                            viewModel.errorLiveData.value = Any()
                        }
                    },
                    pageSelectCallback = {
                        viewModel.tabStateLiveData.value = it
                    }
                )
            )
        }
        // Reacts to page index changes coming from swipes and from onBackPressed.
        viewModel.tabStateLiveData.observe(this, PageSelectObserver(this))
    }

    /**
     * Item id with from_push builds a live model; item id without from_push builds a placeholder
     * model handled by FeedLoadObserver. No item id reuses the model stored under viewModelId. The
     * feed-id type derives an explore model from the stored one, or loads by id when an item id is
     * given.
     */
    private fun loadByType() {
        when (loadType) {
            LOAD_TYPE_ITEM_ID -> {
                if (itemId != null) {
                    if (fromPush) {
                        loadDetailById()
                    } else {
                        DetailFeedManager
                            .createFakeModel(itemId!!, tabId, application)
                            .apply {
                                // The pager is not built here; it waits until an observer calls
                                // callInitDetailPager.
                                feedList.observe(this@DetailActivity, FeedLoadObserver(this,this@DetailActivity))
                                viewModel.feedDataSource = this
                            }
                    }
                } else {
                    val model = DetailFeedManager.getFeedModel(viewModelId)
                    if (model != null) {
                        // Route flags must be in the view model before initDetailPager, which
                        // reads shareTitle.
                        viewModel.shareEnabled = openComment
                        viewModel.lastFeedId = commentId
                        viewModel.autoPlayEnabled = openUp
                        viewModel.selectedIndex = upStatus
                        viewModel.pageSource = upText
                        viewModel.shareTitle = authorId
                        viewModel.feedDataSource = model
                        cachedValue = model.nextItemIdLiveData.value
                        initDetailPager()
                    } else {
                        // Nothing is stored under viewModelId, so the page closes itself with a
                        // toast.
                        closeDetail()
                    }
                }
            }

            LOAD_TYPE_FEED_ID -> {
                if (itemId == null) {
                    // A missing stored model and a null derived model both end in closeDetail.
                    DetailFeedManager.getFeedModel(viewModelId)?.let {
                        val fromAiCollection = DetailFeedManager.createExploreWithoutItemId(
                            it,
                            tabId,
                            application
                        )
                        if (fromAiCollection == null) {
                            closeDetail()
                        } else {
                            viewModel.shareTitle = authorId
                            viewModel.autoPlayEnabled = openUp
                            viewModel.selectedIndex = upStatus
                            viewModel.pageSource = upText
                            viewModel.feedDataSource = fromAiCollection
                            initDetailPager()
                        }
                    } ?: closeDetail()
                } else {
                    loadDetailById()
                }
            }
        }
    }

    /**
     * On page 1, back returns to page 0 instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (viewModel.tabStateLiveData.value == 1) {
            viewModel.tabStateLiveData.value = 0
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before loadByType, which reads the injected fields.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_detail)
        Kanas.get().start()

        StatusBarHelper.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.color_FFFFFF)
            navigationBarColor(R.color.color_FFFFFF)
            init()
        }
        // Any exception during loading is reported and the activity finishes; the lines after
        // still run on the finishing activity.
        try {
            loadByType()
        } catch (e: Exception) {
            e.reportOrCache()
            finish()
        }
        viewModel.pendingFeedId = Kanas.get().sessionId
        viewModel.shareUrl = fromRoute
        // True only for the two recommend-tab routes when from_column_type is 2; a null route
        // matches neither.
        viewModel.commentPanelVisible = (fromRoute in arrayOf(
                "/app/main/content/feed/recommend/tab/fresh",
                "/app/main/content/feed/recommend/tab/recommend"
            ) && fromColumnType == 2
        )
        viewModel.commentText = tabId
        viewModel.nextCursor = tabName
        // A null fromAiCollection counts as false.
        viewModel.fullscreen = fromAiCollection ?: false
        savedSystemUiVisibility = window.decorView.systemUiVisibility
        viewModel.savedLiveData.observe(this, FullscreenObserver(this))
    }

    override fun onStop() {
        super.onStop()
        // Marks the shared player state as 1 each time the activity stops.
        stateViewModel.state.value = 1
    }
}
