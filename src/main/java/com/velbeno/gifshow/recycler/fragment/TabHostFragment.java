/*
 * Hosts tab pages in a ViewPager with a PagerSlidingTabStrip on top, taking the child fragments
 * from a FragmentProvider filled with the delegates a subclass supplies. Setup runs in
 * doInitAfterViewCreated: it finds the views, creates and fills the adapter, picks the starting
 * page, then binds the strip to the pager. The starting page comes from saved arguments, else the
 * initial tab id or position, else 0. The internal page listener keeps mCurrentFragmentIndex in
 * step with the shown page, moves the BaseFragment select state from the old page to the new one,
 * and forwards each event to an optional delegate listener. Several public methods use the
 * adapter, pager or strip without a null check, so they need the view to be set up first.
 */
package com.velbeno.gifshow.recycler.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;
import com.velbeno.gifshow.fragment.component.Refreshable;
import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.util.PageInterface;

import app.fragment.component.RefreshableUtil;
import app.resources.strings4.IdRes;
import app.widget.viewpager.tabs.FragmentProvider;
import app.widget.viewpager.tabs.TabFragmentDelegate;

import java.util.ArrayList;
import java.util.List;

public abstract class TabHostFragment extends LazyInitSupportedFragment implements Refreshable, TabHostFragmentInterface {
    public static final String KEY_LAYOUT_ID = "key_layout_resource_id";
    public static final String KEY_TAB_INDEX = "key_tab_index";
    /**
     * Key used both in the saved-state bundle and in fragment arguments to carry the index of the
     * selected page.
     */
    public static final String LAST_SELECTED_ITEM_POS = "last_selected_item_pos";
    public View mContentView;
    /**
     * Page whose fragment was last marked selected; selectPosition compares against it so that the
     * select state changes only when the page really changes.
     */
    public int mCurrentFragmentIndex;
    /**
     * An unset initial tab is -1 here and null for mInitTabId; a non-empty id takes priority over
     * the position in getInitTabId.
     */
    public int mInitTabPosition = -1;
    public String mInitTabId = null;
    public FragmentProvider mPagerAdapter;
    /**
     * Single optional outside listener; it gets every event after (or, for scrolling, before) the
     * internal handling.
     */
    public ViewPager.OnPageChangeListener mDelegateOnPageChangeListener;
    public PagerSlidingTabStrip mTabStrip;
    public ViewPager mViewPager;
    /**
     * In lazy mode (isLazySelected), a selection reached by swiping is put off until the pager
     * goes idle, so the select state switches once the page has settled; otherwise each
     * onPageSelected switches it at once.
     */
    public ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        // Both flags are cleared only after a deferred selection runs; mIsScrolled is set by any
        // scroll callback or by the settling state.
        public boolean mHasCallSelected;
        public boolean mIsScrolled;

        @Override
        public void onPageScrolled(int i, float f2, int i2) {
            ViewPager.OnPageChangeListener onPageChangeListener = TabHostFragment.this.mDelegateOnPageChangeListener;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrolled(i, f2, i2);
            }
            this.mIsScrolled = true;
        }

        @Override
        public void onPageSelected(int i) {
            this.mHasCallSelected = true;
            // Example: with lazy mode on, after a swipe mIsScrolled is true, so the switch waits
            // for idle; a jump that fires onPageSelected before any scroll callback switches right
            // away.
            if (!this.mIsScrolled || !TabHostFragment.this.isLazySelected()) {
                TabHostFragment.this.selectPosition(i);
            }
            ViewPager.OnPageChangeListener onPageChangeListener = TabHostFragment.this.mDelegateOnPageChangeListener;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(i);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            if (TabHostFragment.this.isLazySelected()) {
                // State 0 is ViewPager's idle state and 2 its settling state; the deferred
                // selection uses the pager's current item, which is the page it settled on.
                if (i == 0 && this.mHasCallSelected && this.mIsScrolled) {
                    TabHostFragment tabHostFragment = TabHostFragment.this;
                    tabHostFragment.selectPosition(tabHostFragment.getCurrentItem());
                    this.mIsScrolled = false;
                    this.mHasCallSelected = false;
                } else if (i == 2) {
                    this.mIsScrolled = true;
                }
            }
            ViewPager.OnPageChangeListener onPageChangeListener = TabHostFragment.this.mDelegateOnPageChangeListener;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrollStateChanged(i);
            }
        }
    };

    /**
     * Resolves the initial tab id to a position, falling back to 0 when there is no adapter, the
     * id is null, or the id is not found (a negative position).
     */
    private int getInitTabIndex() {
        int tabPosition;
        return (this.mPagerAdapter == null || getInitTabId() == null || (tabPosition = getTabPosition(getInitTabId())) < 0) ? 0 : tabPosition;
    }

    /**
     * Does nothing without an adapter or when the page is unchanged; otherwise deselects the
     * previous fragment, selects the new one, then stores the index.
     */
    private void selectPosition(int i) {
        FragmentProvider fragmentProvider = this.mPagerAdapter;
        if (fragmentProvider == null) {
            return;
        }
        int i2 = this.mCurrentFragmentIndex;
        if (i != i2) {
            TabHostFragmentUtils.updateBaseFragmentSelectState(fragmentProvider.getFragment(i2), this.mPagerAdapter.getFragment(i));
            this.mCurrentFragmentIndex = i;
        }
    }

    /**
     * The strip is told to refresh so that the appended tabs show up.
     */
    public void appendFragment(List<TabFragmentDelegate> list) {
        this.mPagerAdapter.append(list);
        this.mTabStrip.notifyDataSetChanged();
    }

    @Override
    @NonNull
    public View doCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = KwaiLayoutInflater.inflate(layoutInflater, getLayoutResId(), viewGroup, false);
        // Kept because doInitAfterViewCreated looks up the strip and pager through this root.
        this.mContentView = inflate;
        return inflate;
    }

    @Override
    public void doInitAfterViewCreated(View view, Bundle bundle) {
        super.doInitAfterViewCreated(view, bundle);
        this.mTabStrip = (PagerSlidingTabStrip) this.mContentView.findViewById(IdRes.tabs);
        this.mViewPager = (ViewPager) this.mContentView.findViewById(getViewPagerId());
        // The adapter must exist before the delegates are loaded and before getInitTabIndex, which
        // returns 0 without it.
        initPagerAdapter();
        List<TabFragmentDelegate> tabFragmentDelegates = getTabFragmentDelegates();
        this.mViewPager.setAdapter(this.mPagerAdapter);
        // With null or empty delegates the pager keeps an empty adapter and mCurrentFragmentIndex
        // is left unchanged.
        if (tabFragmentDelegates != null && !tabFragmentDelegates.isEmpty()) {
            this.mPagerAdapter.setFragments(tabFragmentDelegates);
            // Worked out after setFragments so that the initial tab id can be found among the
            // loaded tabs.
            this.mCurrentFragmentIndex = getInitTabIndex();
            // A position passed in the arguments wins over the initial tab; the index is read back
            // from the pager so it matches the page actually shown.
            if (getArguments() != null && getArguments().containsKey(LAST_SELECTED_ITEM_POS)) {
                this.mViewPager.setCurrentItem(getArguments().getInt(LAST_SELECTED_ITEM_POS), false);
                this.mCurrentFragmentIndex = this.mViewPager.getCurrentItem();
            } else {
                this.mViewPager.setCurrentItem(this.mCurrentFragmentIndex, false);
            }
        }
        // Bound only after the pager has its adapter and starting page; the internal listener is
        // registered through the strip, not the pager.
        this.mTabStrip.setViewPager(this.mViewPager);
        this.mTabStrip.setOnPageChangeListener(this.mOnPageChangeListener);
    }

    /**
     * Collects the current page plus up to the off-screen limit on each side, within bounds.
     * Example: current 2, limit 1, count 5 gives pages 2, 3, 1 in that order.
     */
    public List<Fragment> getAliveFragments() {
        ArrayList arrayList = new ArrayList();
        int currentItem = this.mViewPager.getCurrentItem();
        arrayList.add(getFragment(currentItem));
        for (int i = 1; i <= this.mViewPager.getOffscreenPageLimit(); i++) {
            int i2 = currentItem + i;
            if (i2 < this.mPagerAdapter.getCount()) {
                arrayList.add(getFragment(i2));
            }
            int i3 = currentItem - i;
            if (i3 >= 0) {
                arrayList.add(getFragment(i3));
            }
        }
        return arrayList;
    }

    public abstract int getLayoutResId();

    public View getContentView() {
        return this.mContentView;
    }

    @Override
    public Fragment getCurrentFragment() {
        return getFragment(getCurrentItem());
    }

    /**
     * Before the view exists this reports the initial tab index instead.
     */
    public int getCurrentItem() {
        ViewPager viewPager = this.mViewPager;
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }
        return getInitTabIndex();
    }

    public String getDefaultInitTabId() {
        return "";
    }

    public Fragment getFragment(int i) {
        FragmentProvider fragmentProvider = this.mPagerAdapter;
        if (fragmentProvider == null) {
            return null;
        }
        return fragmentProvider.getFragment(i);
    }

    /**
     * Priority: a non-empty explicit id, then the id at the initial position if it is zero or more
     * (this needs the adapter), then the subclass default.
     */
    public String getInitTabId() {
        if (!TextUtils.isEmpty(this.mInitTabId)) {
            return this.mInitTabId;
        }
        int i = this.mInitTabPosition;
        return i >= 0 ? getTabId(i) : getDefaultInitTabId();
    }

    @Override
    public int getPageId() {
        // Yields 0 when the fragment is detached or when the current child does not implement
        // PageInterface.
        if (!isAdded()) {
            return 0;
        }
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof PageInterface) {
            return ((PageInterface) currentFragment).getPageId();
        }
        return 0;
    }

    public PagerSlidingTabStrip.Tab getTab(int i) {
        return this.mPagerAdapter.getTab(i);
    }

    public String getTabId(int i) {
        return this.mPagerAdapter.getTabId(i);
    }

    public abstract List<TabFragmentDelegate> getTabFragmentDelegates();

    public int getTabPosition(String str) {
        return this.mPagerAdapter.getTabPosition(str);
    }

    public PagerSlidingTabStrip getTabStrip() {
        return this.mTabStrip;
    }

    public ViewPager getViewPager() {
        return this.mViewPager;
    }

    public int getViewPagerId() {
        return IdRes.view_pager;
    }

    public void initPagerAdapter() {
        this.mPagerAdapter = new FragmentProvider(getActivity(), getChildFragmentManager());
    }

    public boolean isDefaultFragment(Fragment fragment) {
        // Identity comparison with the fragment at the initial tab index.
        return this.mPagerAdapter.getFragment(getInitTabIndex()) == fragment;
    }

    /**
     * Subclasses return true to put off the select-state switch until a swipe settles.
     */
    public boolean isLazySelected() {
        return false;
    }

    @Override
    public boolean isStaticPage() {
        return false;
    }

    /**
     * Decides whether the restored bundle is handed to the reselected tab as its arguments.
     */
    public boolean needPassSavedInstanceStateToChildFragment() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Stored so that onViewStateRestored can reselect the same page.
        bundle.putInt(LAST_SELECTED_ITEM_POS, getCurrentItem());
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        if (bundle != null) {
            // -1 marks a missing key; otherwise the page is reselected, optionally passing the
            // bundle on as tab args.
            int i = bundle.getInt(LAST_SELECTED_ITEM_POS, -1);
            if (i != -1) {
                selectTab(i, needPassSavedInstanceStateToChildFragment() ? bundle : null);
            }
        }
        super.onViewStateRestored(bundle);
    }

    @Override
    public void refresh() {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof Refreshable) {
            ((Refreshable) currentFragment).refresh();
        }
    }

    @Override
    public boolean refreshShouldShowPullToRefreshAnimation() {
        return RefreshableUtil.isRefreshable(this);
    }

    public void selectTab(int i, Bundle bundle) {
        selectTab(i, bundle, false);
    }

    /**
     * An id wins over a position; an empty id together with a negative position does nothing.
     */
    public void selectTabWithIdAndPosition(String str, int i, Bundle bundle) {
        if (!TextUtils.isEmpty(str)) {
            selectTab(str, bundle);
        } else if (i >= 0) {
            selectTab(i, bundle);
        }
    }

    /**
     * Jumps without animation; unlike selectTab it leaves the tab args untouched.
     */
    public void selectTabWithoutNotify(int i) {
        this.mViewPager.setCurrentItem(i, false);
    }

    public void setFragments(List<TabFragmentDelegate> list) {
        this.mPagerAdapter.setFragments(list);
        this.mTabStrip.notifyDataSetChanged();
    }

    public void setInitTabId(String str) {
        this.mInitTabId = str;
    }

    public void setInitTabPosition(int i) {
        this.mInitTabPosition = i;
    }

    /**
     * Same priority as getInitTabId: a non-empty id is stored in preference to a position of zero
     * or more.
     */
    public void setInitTabWithIdAndPosition(String str, int i) {
        if (!TextUtils.isEmpty(str)) {
            setInitTabId(str);
        } else if (i >= 0) {
            setInitTabPosition(i);
        }
    }

    public void setOffScreenPageLimit(int i) {
        this.mViewPager.setOffscreenPageLimit(i);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // Replaces any earlier delegate; only one is held.
        this.mDelegateOnPageChangeListener = onPageChangeListener;
    }

    @Override
    public boolean showRefreshAfterCache() {
        return false;
    }

    public void setTabArgs(int i, Bundle bundle) {
        this.mPagerAdapter.setTabArgs(i, bundle);
    }

    @Override
    public boolean allowAutoPullToRefresh() {
        return RefreshableUtil.isPullToRefreshAllowed(this);
    }

    @Override
    public boolean allowPullToRefresh() {
        return true;
    }

    @Override
    public boolean isReadyRefreshing() {
        return RefreshableUtil.isLoadMoreSupported(this);
    }

    public void selectTab(int i, Bundle bundle, boolean z) {
        // Tab args are stored before the pager moves; z chooses smooth scrolling.
        this.mPagerAdapter.setTabArgs(i, bundle);
        this.mViewPager.setCurrentItem(i, z);
    }

    public void selectTabWithoutNotify(String str) {
        // The position lookup result is passed on without a range check.
        selectTabWithoutNotify(this.mPagerAdapter.getTabPosition(str));
    }

    public void setTabArgs(String str, Bundle bundle) {
        int tabPosition = this.mPagerAdapter.getTabPosition(str);
        if (tabPosition >= 0) {
            this.mPagerAdapter.setTabArgs(tabPosition, bundle);
        }
    }

    public void selectTab(String str, Bundle bundle) {
        if (this.mPagerAdapter == null) {
            return;
        }
        // No-op when the id is not among the tabs.
        if (this.mPagerAdapter.getTabPosition(str) >= 0) {
            selectTab(this.mPagerAdapter.getTabPosition(str), bundle);
        }
    }
}
