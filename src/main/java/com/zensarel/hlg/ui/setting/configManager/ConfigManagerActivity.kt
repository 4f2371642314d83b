/*
 * Shows a paged, searchable list of the switch configs held by MainAppLike.configManager, opened
 * through the ARouter route declared on the class. onCreate hands every config to the view model,
 * attaches the shared layout manager and Epoxy controller to the list and requests the first page.
 * It then wires click listeners, LiveData observers, pull-to-refresh and scrolling to helper
 * objects that each receive this activity. Those helpers can reach its visible state:
 * searchActive, page, controller and layoutManager. initConfig parses a JSON string and applies it
 * as a low-priority remote config on the IO dispatcher.
 */
package com.zensarel.hlg.ui.setting.configManager

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonParser
import com.kwai.sdk.switchconfig.ConfigPriority
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.detail.QuickScrollLinearLayoutManager
import app.util.KeyboardUtils
import app.config.holder.ConfigManagerViewModel
import app.config.holder.ConfigRefreshListener
import app.config.holder.ConfigScrollListener
import app.config.holder.SearchClickListener
import app.config.holder.ResetSearchClickListener
import app.config.holder.RefreshStateObserver
import app.config.holder.HasMoreObserver
import app.config.holder.BackClickListener
import app.config.holder.ConfigInitClickListener
import app.config.holder.ConfigListObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Route(path = "/app/setting/config_manager")
class ConfigManagerActivity: FragmentActivity() {
    /** The view with this id, as the synthetic view accessors of its helpers look it up. */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)


    companion object {
        // Uses the same path string as the @Route annotation, so both must change together.
        fun navigateToConfigManager(){
            ARouter.getInstance().build(
                "/app/setting/config_manager"
            ).navigation()
        }
    }

    /**
     * Internal, so it is reached from outside the class and is never read here.
     */
    internal var searchActive = false
    val viewModel: ConfigManagerViewModel by viewModels()
    /**
     * Passed to bindConfigList in onCreate as the first page to load.
     */
    var page :Int? = 1
    internal val controller = ConfigManagerController(this)
    internal val layoutManager = QuickScrollLinearLayoutManager(this, 1, false)

    /**
     * When a press starts outside the focused view, this hides the soft keyboard and clears focus
     * from the search box. All touches then continue to the window.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (KeyboardUtils.isTouchOutside(view, ev)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view!!.windowToken, 0)
                findViewById<AppCompatEditText>(R.id.searchConfigInput).clearFocus()
            }
            return super.dispatchTouchEvent(ev)
        }
        // Events other than ACTION_DOWN skip super and go to the window first, then to
        // onTouchEvent if the window leaves them unhandled.
        return window.superDispatchTouchEvent(ev) || onTouchEvent(ev)
    }

    internal fun loadConfigs(){
        // Takes the whole config set at once; paging happens later through viewModel.loadPage.
        var switchConfigs = MainAppLike.configManager.allConfigs
        viewModel.setSwitchConfigs(switchConfigs)
    }

    fun initRefreshListener(){
        val refreshLayout = findViewById<SwipeRefreshLayout>(
            R.id.refreshLayout
        )
        refreshLayout.setOnRefreshListener(ConfigRefreshListener(this))
    }

    fun initScrollListener(){
        val configView = findViewById<EpoxyRecyclerView>(R.id.configView)
        configView.addOnScrollListener(ConfigScrollListener(this))
    }

    fun initView(){
        val searchBtn = findViewById<ImageView>(R.id.configSearch)
        searchBtn.setOnClickListener(SearchClickListener(this))
        findViewById<ImageView>(R.id.configSearchClear)
            .setOnClickListener(ResetSearchClickListener(this))
        // The loading and has-more observers let the refresh spinner and the footer follow the
        // view model.
        viewModel.isLoading.observe(this, RefreshStateObserver(this))
        viewModel.hasMoreData.observe(this, HasMoreObserver(this))
        findViewById<AppCompatImageView>(R.id.settingBack)
            .setOnClickListener(BackClickListener(this))
        findViewById<AppCompatButton>(R.id.refreshConfig)
            .setOnClickListener(ConfigInitClickListener(this))
        viewModel.displayedItems
            .observe(this@ConfigManagerActivity, ConfigListObserver(this@ConfigManagerActivity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492900)
        // Configs reach the view model before bindConfigList asks it for a page.
        loadConfigs()
        bindConfigList(page)
        initView()
        initRefreshListener()
        initScrollListener()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the list and detaches the layout manager, because the same layoutManager field
        // instance is set again by bindConfigList.
        findViewById<EpoxyRecyclerView>(R.id.configView).clear()
        val epoxyRecyclerView = findViewById<EpoxyRecyclerView>(R.id.configView)
        epoxyRecyclerView.layoutManager = null
    }

    /**
     * Reattaches the layout manager and controller on each call before loading the given page, so
     * it can be called again for other pages.
     */
    fun bindConfigList(page: Int?){
        val epoxyRecyclerView = findViewById<EpoxyRecyclerView>(R.id.configView)
        epoxyRecyclerView.layoutManager = layoutManager
        layoutManager.setStackFromEnd(false)
        epoxyRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        epoxyRecyclerView.setController(controller)  // 设置新的 controller
        viewModel.loadPage(page, 2)
    }

    /**
     * 初始化配置
     */
    suspend fun initConfig(config: String): String = withContext(Dispatchers.IO) {
        suspendCoroutine<String> { continuation ->
            try {
                val sdkConfig = JsonParser.parseString(config).asJsonObject
                MainAppLike.configManager.applyRemoteConfig(sdkConfig, ConfigPriority.LOW)
                continuation.resume("success")
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        }
    }
}
