/*
 * Runs the tag search screen. onCreate sets the layout, fills the two activity-scoped view models
 * with the result tab list and starting route, and attaches listener objects that each receive
 * this activity to the search box and back controls. It then starts location updates and passes
 * them to LocationObserver. onResume reports a page view each time the screen comes back to the
 * foreground.
 */
package com.zensarel.hlg.ui.tagsearch

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.model.main.MainContainerTab
import app.resources.ids.ViewIds
import app.analytics.EventReporter
import app.location.LocationHelper
import app.tagsearch.BackClickListener
import app.tagsearch.ClearIconTouchListener
import app.tagsearch.ResetSearchClickListener
import app.tagsearch.SearchEditorActionListener
import app.tagsearch.SearchRouteObserver
import app.tagsearch.SearchTextSyncObserver
import app.tagsearch.SearchTextWatcher
import app.tagsearch.LocationObserver
import app.tagsearch.TagSearchInputViewModel
import app.tagsearch.TagSearchResultViewModel
import app.tagsearch.TagSearchRouter

/**
 * 标签搜索Activity
 */
@Route(path = "/app/tag_search")
class TagSearchActivity : FragmentActivity() {

    /**
     * Both view models are scoped to this activity, so a fragment that asks for the same class
     * with activityViewModels gets the same instance.
     */
    val searchViewModel: TagSearchInputViewModel by viewModels()
    val resultViewModel: TagSearchResultViewModel by viewModels()

    /**
     * 初始化返回按钮
     */
    fun initBackButton() {
        // The back icon gets ResetSearchClickListener, while the cancel text gets
        // BackClickListener.
        findViewById<AppCompatImageButton>(ViewIds.backIcon).setOnClickListener(
            ResetSearchClickListener(this@TagSearchActivity)
        )
    }

    /**
     * 初始化搜索框
     */
    fun initSearchBox() {
        // 设置提示文字
        val searchEditText = findViewById<AppCompatEditText>(ViewIds.searchEditText)
        searchEditText.hint = "搜索"
        // A drawable's bounds must be set before it is drawn; here they are its own minimum size,
        // and the !! throws if the resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(this@TagSearchActivity, 2131232063)!!.apply {
            setBounds(0, 0, minimumWidth, minimumHeight) 
        }
        // 第二个图标沿用第一个图标的尺寸
        val drawable2 = ContextCompat.getDrawable(this@TagSearchActivity, 2131232168)!!.apply {
            setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight) 
        }
        
        // 设置搜索内容同步观察者
        searchViewModel.submittedQuery.observe(this, SearchTextSyncObserver(this))
        // 设置文本变化监听
        val searchText = findViewById<AppCompatEditText>(ViewIds.searchEditText)
        // The watcher receives both sized icons, while the touch listener below receives only the
        // first.
        searchText.addTextChangedListener(
            SearchTextWatcher(
                this@TagSearchActivity,
                drawable,
                drawable2
            )
        )
        // 设置触摸监听，用于清空按钮
        findViewById<AppCompatEditText>(ViewIds.searchEditText)
            .setOnTouchListener(ClearIconTouchListener(this@TagSearchActivity, drawable))
        
        // 设置编辑器动作监听
        findViewById<AppCompatEditText>(ViewIds.searchEditText)
            .setOnEditorActionListener(
                SearchEditorActionListener(
                    this@TagSearchActivity
                )
            )
        
        // 设置取消按钮监听
        findViewById<AppCompatTextView>(ViewIds.searchCancel).setOnClickListener(
            BackClickListener(this@TagSearchActivity)
        )
    }

    /**
     * 初始化 Fragment
     */
    fun initFragment() {
        // 设置tabs
        val tabs1 = ArrayList<MainContainerTab>()
        val text1 = getString(com.zensarel.hlg.R.string.tag_search_all)
        tabs1.add(MainContainerTab("/app/tagSearch/result/all", text1))
        // Tabs keep this order: the fixed "all" tab first, then each definition in turn, so two
        // definitions give a list of three.
        for(tab in resultViewModel.tabDefinitions){
            tabs1.add(MainContainerTab(tab.route, tab.text))
        }
        resultViewModel.tabs.value = tabs1
        // 设置搜索路由
        searchViewModel.route.value = "/app/tagSearch/recommend"
        searchViewModel.route.observe(this, SearchRouteObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 设置布局
        setContentView(2131492937)
        
        // 初始化组件
        initFragment()
        // These lookups find views by id, so they must come after setContentView; initFragment has
        // already filled the tab list and route.
        initSearchBox()
        initBackButton()
        // 启动位置更新
        LocationHelper.startLocationUpdates(this)
        // With the activity as owner, locations arrive only while it is at least started, and the
        // observer is dropped when it is destroyed.
        LocationHelper.getLocationLiveData().observe(this, LocationObserver(this))
        
    }
    override fun onResume() {
        super.onResume()
        // 上报页面浏览事件
        EventReporter.reportPageEvent(
            "TAG_SELECT",
            "2130009",
            Bundle().apply {
                // task_id is added only when a current tag exists; otherwise the event is sent
                // with an empty bundle.
                TagSearchRouter.currentTag?.let { putString("task_id", it) }
            }
        )
    }

    companion object
}
