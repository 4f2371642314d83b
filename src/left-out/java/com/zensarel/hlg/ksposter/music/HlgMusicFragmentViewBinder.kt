/*
 * Binds the music page screen. getBindView inflates a fixed layout without attaching it. bindView
 * stores the tab bar, pager, search layout, action bar, right action button, tabs container and a
 * divider view in its own and inherited fields. The search show and hide hooks toggle the divider
 * after the base class handles the transition. The lateinit properties must be set by bindView
 * before either hook or any reader touches them, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.zensarel.hlg.ksposter.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.viewpager.widget.ViewPager
import app.view.intercept.ViewHost
import com.google.android.material.tabs.TabLayout
import com.velbeno.gifshow.locate.KwaiLayoutInflater
import com.velbeno.gifshow.music.cloudmusic.search.MusicSearchLayout
import com.velbeno.gifshow.music.cloudmusic.viewbinder.AbsMusicFragmentViewBinder
import com.velbeno.gifshow.widget.KwaiActionBar
import com.velbeno.music.core.R
import com.velbeno.utility.ViewBindUtils.bindWidget

class HlgMusicFragmentViewBinder(viewHost: ViewHost) : AbsMusicFragmentViewBinder(viewHost) {

    /**
     * Only the search show/hide overrides below use this field.
     */
    private lateinit var dividerView: View
    override lateinit var viewPager: ViewPager
    override lateinit var tabLayout: TabLayout
    override lateinit var tabsContainer: View

    /**
     * attachToRoot is false, so the caller decides when the view joins container.
     */
    override fun getBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Hlg music page layout
        return KwaiLayoutInflater.inflate(inflater, 2131493243, container, false)
    }

    override fun bindView(rootView: View) {
        super.bindView(rootView)
        // findViewById infers its type from the property, so a view of another class fails with a
        // cast error.
        tabLayout = rootView.findViewById(R.id.tab_layout)
        viewPager = rootView.findViewById(R.id.view_pager)
        musicSearchLayout = bindWidget(rootView, R.id.search_layout) as MusicSearchLayout?
        mKwaiActionBar = bindWidget(rootView, com.velbeno.utility.R.id.title_root) as KwaiActionBar?
        dividerView = bindWidget(rootView, R.id.divider)
        actionRightBtn = bindWidget(rootView, com.velbeno.gifshow.retrofit.R.id.action_right) as ImageButton?
        tabsContainer = bindWidget(rootView, com.velbeno.gifshow.record.R.id.tabs_container)
    }

    override fun onShowSearchFragment() {
        super.onShowSearchFragment()
        // INVISIBLE keeps the divider's space in the layout, so surrounding views do not shift
        // while search is open.
        dividerView.visibility = View.INVISIBLE
    }

    override fun onHideSearchFragment() {
        super.onHideSearchFragment()
        dividerView.visibility = View.VISIBLE
    }
}
