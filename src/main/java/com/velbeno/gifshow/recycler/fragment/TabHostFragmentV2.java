/*
 * Hosts tab pages in a ViewPager backed by FragmentAdapterV2, linked both ways to a material
 * TabLayout. onCreateView finds the tab layout and pager, and onViewCreated then creates the
 * adapter, wires the listeners and builds the child fragments from the subclass delegates. A tab
 * tap moves the pager, and pager moves update the tabs through TabLayoutOnPageChangeListener. The
 * page listener tracks the selected index, moves the BaseFragment select state, and can put this
 * off until a swipe settles, as in the first tab host. Each selection also posts a page-show log
 * call to the selected fragment.
 */
package com.velbeno.gifshow.recycler.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbeno.gifshow.fragment.FragmentAdapterV2;
import com.velbeno.gifshow.fragment.FragmentDelegateV2;
import com.velbeno.gifshow.fragment.component.Refreshable;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.utility.CollectionUtils;

import app.fragment.component.RefreshableUtil;
import app.resources.strings4.IdRes;

import java.util.ArrayList;
import java.util.List;

public abstract class TabHostFragmentV2 extends BaseFragment implements Refreshable, TabHostFragmentInterface {
    /**
     * Starts at 0, so the first-call selection of page 0 only logs and does not switch the select
     * state.
     */
    public int mCurrentFragmentIndex;
    public FragmentAdapterV2 mPagerAdapter;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;

    public TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Whether the pager animates depends on enableSmoothScrollPage.
            TabHostFragmentV2.this.mViewPager.setCurrentItem(tab.getPosition(), TabHostFragmentV2.this.enableSmoothScrollPage());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }
    };
    public final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        // The first scroll callback at position 0 with zero offset is taken as page 0 being shown,
        // and selectPosition(0) runs once for it.
        public boolean mFirstCall = true;
        public boolean mHasCallSelected;
        public boolean mIsScrolled;

        @Override
        public void onPageScrolled(int i, float f2, int i2) {
            this.mIsScrolled = true;
            if (this.mFirstCall && i == 0 && f2 == 0.0f && i2 == 0) {
                TabHostFragmentV2.this.selectPosition(0);
                this.mFirstCall = false;
            }
        }

        @Override
        public void onPageSelected(int i) {
            this.mHasCallSelected = true;
            if (!this.mIsScrolled || !TabHostFragmentV2.this.isLazySelected()) {
                TabHostFragmentV2.this.selectPosition(i);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            if (TabHostFragmentV2.this.isLazySelected()) {
                // Same deferral as the first tab host: in lazy mode a swiped selection is applied
                // at idle (0), and settling (2) counts as scrolling.
                if (i == 0 && this.mHasCallSelected && this.mIsScrolled) {
                    TabHostFragmentV2 tabHostFragmentV2 = TabHostFragmentV2.this;
                    tabHostFragmentV2.selectPosition(tabHostFragmentV2.getCurrentItem());
                    this.mIsScrolled = false;
                    this.mHasCallSelected = false;
                    // Returning here ends handling; this listener forwards nothing to other
                    // listeners.
                    return;
                }
                if (i == 2) {
                    this.mIsScrolled = true;
                }
            }
        }
    };

    private void initTablayout() {
        this.mTabLayout.addOnTabSelectedListener(this.mOnTabSelectedListener);
    }

    private void initViewPager() {
        this.mPagerAdapter = new FragmentAdapterV2(getChildFragmentManager());
        this.mViewPager.setAdapter(this.mPagerAdapter);
        // The internal listener is added before the tab-layout sync listener, so it receives each
        // event first.
        this.mViewPager.addOnPageChangeListener(this.mOnPageChangeListener);
        this.mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.mTabLayout));
    }

    /**
     * Unlike the first tab host, this always posts a page-show log, even when the index is
     * unchanged, so reselecting the same page logs again.
     */
    private void selectPosition(final int i) {
        FragmentAdapterV2 fragmentAdapterV2 = this.mPagerAdapter;
        if (fragmentAdapterV2 == null) {
            return;
        }
        int i2 = this.mCurrentFragmentIndex;
        if (i != i2) {
            TabHostFragmentUtils.updateBaseFragmentSelectState(fragmentAdapterV2.getItem(i2), this.mPagerAdapter.getItem(i));
            this.mCurrentFragmentIndex = i;
        }
        // Posted to the pager's message queue, so the fragment lookup and log call run after the
        // current callback returns.
        this.mViewPager.post(() -> {
            Fragment fragment = getFragment(i);
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).logPageShowSuccess();
            }
        });
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        ViewPager viewPager = this.mViewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(onPageChangeListener);
        }
    }

    public boolean enableSmoothScrollPage() {
        return true;
    }

    @Override
    public Fragment getCurrentFragment() {
        return getFragment(getCurrentItem());
    }

    public int getCurrentItem() {
        ViewPager viewPager = this.mViewPager;
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }
        // Falls back to 0 before the views exist.
        return 0;
    }

    public Fragment getFragment(int i) {
        FragmentAdapterV2 fragmentAdapterV2 = this.mPagerAdapter;
        if (fragmentAdapterV2 == null) {
            return null;
        }
        return fragmentAdapterV2.getItem(i);
    }

    public abstract int getLayoutResId();

    public abstract List<FragmentDelegateV2> getTabFragmentDelegates();

    public Fragment newFragmentInstance(Class<?> cls, Bundle bundle) {
        // Builds the fragment by class name with the delegate's arguments attached.
        return Fragment.instantiate(getContext(), cls.getName(), bundle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = KwaiLayoutInflater.inflate(layoutInflater, getLayoutResId(), viewGroup, false);
        this.mTabLayout = (TabLayout) inflate.findViewById(IdRes.tab_layout);
        // The view ids are fixed here; unlike the first tab host, the pager id cannot be
        // overridden.
        this.mViewPager = (ViewPager) inflate.findViewById(IdRes.view_pager);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initViewPager();
        initTablayout();
        List<FragmentDelegateV2> tabFragmentDelegates = getTabFragmentDelegates();
        // A null or empty list leaves the adapter empty and adds no tabs.
        if (!CollectionUtils.isEmpty(tabFragmentDelegates)) {
            setFragmentDelegates(tabFragmentDelegates);
        }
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

    public void selectTab(int i) {
        ViewPager viewPager = this.mViewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(i, false);
        }
    }

    /**
     * Creates a new fragment for each delegate, reports the index and instance back to that
     * delegate, and collects its tab. It then replaces the adapter's contents and rebuilds the
     * tabs in the same order.
     */
    public void setFragmentDelegates(List<FragmentDelegateV2> list) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        int i = 0;
        for (FragmentDelegateV2 fragmentDelegateV2 : list) {
            Fragment newFragmentInstance = newFragmentInstance(fragmentDelegateV2.getFragmentClass(), fragmentDelegateV2.getArgs());
            arrayList.add(newFragmentInstance);
            fragmentDelegateV2.onFragmentCreated(i, newFragmentInstance);
            arrayList2.add(fragmentDelegateV2.getTab());
            i++;
        }
        this.mPagerAdapter.setFragments(arrayList);
        this.mPagerAdapter.notifyDataSetChanged();
        // With an empty delegate list the adapter is emptied but the existing tabs stay.
        if (!CollectionUtils.isEmpty(arrayList2)) {
            this.mTabLayout.removeAllTabs();
            for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                this.mTabLayout.addTab((TabLayout.Tab) arrayList2.get(i2));
            }
        }
    }

    public void setOffScreenPageLimit(int i) {
        ViewPager viewPager = this.mViewPager;
        if (viewPager != null) {
            viewPager.setOffscreenPageLimit(i);
        }
    }

    @Override
    public boolean showRefreshAfterCache() {
        return false;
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

    /**
     * Subclasses return true to put off the select-state switch until a swipe settles.
     */
    public boolean isLazySelected() {
        return false;
    }
}
