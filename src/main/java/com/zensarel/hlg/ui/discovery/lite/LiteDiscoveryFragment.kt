/*
 * Lite discovery host screen: it inflates its layout, then in onViewCreated sizes a top spacer to
 * the status bar, wires the search bar and embeds the long-video tab, obtained by route, into its
 * content container. Each setup step finds its views through requireView, so they only work after
 * onCreateView has returned a view. Every resume reports a page event and sets FIND as the feed
 * entry source.
 */
package com.zensarel.hlg.ui.discovery.lite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.resources.ids.ViewIds
import app.common.ServerConfig as AppInfo
import app.common.DisplayUtils
import app.analytics.EventReporter
import app.feed.analytics.FeedAnalytics
import app.discovery.LongVideoTabViewModel
import app.search.click.SearchClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.kwai.yoda.R

/**
 * 轻量版发现页主Fragment
 */
@Route(path = "/app/main/content/lite_explore")
class LiteDiscoveryFragment : Fragment() {
    
    /**
     * Activity-scoped, so fragments in the same activity share this instance.
     */
    private val viewModel: LongVideoTabViewModel by activityViewModels()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.kwai.yoda.R.layout.ui_lite_fragment_discovery, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateStatusBarSpace()
        setupSearchBar()
        showLongVideoTab()
    }
    
    /**
     * Runs on every resume, so returning to the page reports again and resets the entry source.
     */
    override fun onResume() {
        super.onResume()
        EventReporter.reportPageEvent(
            "FIND",
            "2567554"
        )
        FeedAnalytics.enterSource = "FIND"
    }
    
    fun setupSearchBar() {
        val searchBar = requireView().findViewById<AppCompatTextView>(ViewIds.searchBar)
        // The lite hint replaces the layout's hint only in lite builds; the click listener is
        // attached in every build.
        if (AppInfo.isLiteBuild) {
            searchBar.hint = context?.getString(com.kwai.yoda.R.string.ui_search_hint_lite)
        }
        searchBar.setOnClickListener(SearchClickListener)
    }
    
    fun updateStatusBarSpace() {
        val statusBarSpace = requireView().findViewById<Space>(ViewIds.statusBarSpace)
        val params = statusBarSpace.layoutParams as LinearLayout.LayoutParams
        // Without a context the spacer gets height 0; the cast requires the spacer's parent to be
        // a LinearLayout.
        params.height = context?.let { DisplayUtils.getStatusBarHeight(it) } ?: 0
        statusBarSpace.layoutParams = params
    }
    
    fun showLongVideoTab() {
        // replace removes whatever fragment is already in the content container, so each call
        // installs a new tab instance.
        val transaction = childFragmentManager.beginTransaction()
        val longVideoTabFragment = ARouter.getInstance()
            .build("/app/main/content/explore/long_video_tab")
            .navigation() as androidx.fragment.app.Fragment
        transaction.replace(R.id.content, longVideoTabFragment)
        transaction.commit()
    }

    companion object
}
