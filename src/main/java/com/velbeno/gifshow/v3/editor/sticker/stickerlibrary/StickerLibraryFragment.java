/*
 * Hosts the sticker library as a tab pager with one StickerGroupFragment per group whose mOnTab
 * flag is set. setStickerGroupInfo parses the groups at once into the displayable list and a
 * name-to-id map, so it must be called before the view is created, and after
 * setHideStickerLibraryPublisher. onViewCreated validates the injected state and styles the tab
 * strip. It then builds one tab delegate per group; each delegate pushes the shared listeners,
 * publishers and group into its child fragment when that fragment is created. This fragment also
 * adds its own listener to the shared click-listener set, removing it in onDestroyView. A
 * page-change listener logs tab switches and stores the selected index, which the next build
 * restores.
 */
package com.velbeno.gifshow.v3.editor.sticker.stickerlibrary;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.common.collect.Lists;
import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;
import com.velbeno.gifshow.adapter.AdvEditStickerAdapter;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.performance.PostPerformanceStatics;
import com.velbeno.gifshow.recycler.fragment.TabHostFragment;
import com.velbeno.gifshow.v3.editor.sticker.StickerLibraryLogger;
import com.velbeno.gifshow.v3.editor.sticker.StickersInfoHelper;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerGroupInfo;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.TextUtils;

import app.resources.strings.inject.core.BindingCallback;
import app.widget.viewpager.tabs.TabFragmentDelegate;

import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StickerLibraryFragment extends TabHostFragment implements BindingCallback {

    public static final String ARG_STICKER_SELECT_SUBJECT = "ARG_STICKER_SELECT_SUBJECT";
    public static final String ARG_STICKER_TAB_NAME = "ARG_STICKER_TAB_NAME";
    public static final String ARG_STICKER_TAB_ID = "ARG_STICKER_TAB_ID";
    public static final String ARG_STICKER_CLICK_LISTENER = "ARG_STICKER_CLICK_LISTENER";
    public static final String ARG_STICKER_SELECT_LISTENER = "ARG_STICKER_SELECT_LISTENER";

    /**
     * The "provider" tag yields a fresh accessor on each call; any other tag yields null.
     */
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("provider")) {
            return new StickerLibraryFragmentAccessor();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objects = new HashMap<>();
        if (tag.equals("provider")) {
            objects.put(StickerLibraryFragment.class, new StickerLibraryFragmentAccessor());
        } else {
            objects.put(StickerLibraryFragment.class, null);
        }
        return objects;
    }
    public PublishSubject<Boolean> mHideStickerLibraryPublisher;
    public io.reactivex.subjects.PublishSubject<StickerDetailInfo> mItemSelectStickerPublisher;
    public Set<AdvEditStickerAdapter.StickerListener> mStickerClickedListeners;
    public AdvEditStickerAdapter.StickerSelectListener mStickerSelectListener;

    public List<StickerGroupInfo> mStickerGroupInfo; // 待选择的全部Group

    /**
     * Filled by parseStickerInfo in input order. updateFragments makes one tab per entry.
     */
    public List<StickerGroupInfo> mStickerGroupInfoList = Lists.newArrayList(); // 支持展示的Group

    // key：name，value：id
    public Map<String, String> mTabIdMap = new HashMap<>();

    /**
     * Every injected input must be present. Empty group or listener collections count as missing.
     */
    private boolean checkState() {
        return mHideStickerLibraryPublisher != null &&
                !CollectionUtils.isEmpty(mStickerGroupInfo) &&
                !CollectionUtils.isEmpty(mStickerClickedListeners) &&
                mStickerSelectListener != null &&
                mItemSelectStickerPublisher != null;
    }

    /**
     * A single fixed instance, so the exact reference added in onViewCreated can be removed again
     * in onDestroyView.
     */
    public final AdvEditStickerAdapter.StickerListener mStickerListener = StickersInfoHelper::onSelect;
    public boolean mIsSmallScreen = false;

    public void setSmallScreen(boolean isSmallScreen) {
        mIsSmallScreen = isSmallScreen;
    }

    @Override
    public int getLayoutResId() {
        return mIsSmallScreen ? R.layout.fragment_edit_sticker_library_small : R.layout.fragment_edit_sticker_library;
    }

    @Override
    public List<TabFragmentDelegate> getTabFragmentDelegates() {
        // Returns no tabs up front; tabs are supplied later by setFragments in updateFragments.
        return Collections.emptyList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The set is shared with the host and with child adapters. Removing this fragment's
        // listener stops onSelect from staying registered after this view is gone.
        if (mStickerClickedListeners != null) {
            mStickerClickedListeners.remove(mStickerListener);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When state is incomplete, no tabs are built, the listener is not added and the
        // open-timing measurement is not stopped.
        if (!checkState()) {
            return;
        }

        PagerSlidingTabStrip tabStrip = view.findViewById(R.id.tabs);
        if (tabStrip != null) {
            tabStrip.setIndicatorColor(R.color.text_white);
            tabStrip.setTextColor(R.color.tab_item_text_line_color_white);
            tabStrip.setTabTypefaceStyle(Typeface.NORMAL, Typeface.BOLD);
        }
        if(mStickerGroupInfo == null){
            if(mHideStickerLibraryPublisher != null){
                mHideStickerLibraryPublisher.onNext(true);
            }
        }
        // Needs mStickerGroupInfoList already filled by setStickerGroupInfo; otherwise an empty
        // pager is set.
        updateFragments();

        if (mStickerClickedListeners != null) {
            // Because the collection is a Set and the same instance is added each time,
            // re-creating the view does not register the listener twice.
            mStickerClickedListeners.add(mStickerListener);
        }

        // Runs on the first draw of this view, then the listener is removed after that draw.
        view.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
            @Override
            public void onDraw() {
                // Ends the "EDIT_OPEN_STICKER_LIBRARY" timing at the library's first drawn frame.
                PostPerformanceStatics.getInstance().stop("EDIT_OPEN_STICKER_LIBRARY");
                final ViewTreeObserver.OnDrawListener listener = this;
                // The removal is posted to run after the current draw pass rather than inside
                // onDraw, because the observer does not allow removing draw listeners during draw
                // dispatch.
                view.post(() -> view.getViewTreeObserver().removeOnDrawListener(listener));
            }
        });
    }

    /**
     * The hide publisher is dereferenced directly here, so it must be set before
     * setStickerGroupInfo is called with null.
     */
    private void parseStickerInfo() {
        if (mStickerGroupInfo == null) {
            mHideStickerLibraryPublisher.onNext(true);
            return;
        }
        for (StickerGroupInfo info : mStickerGroupInfo) {
            if (!info.mOnTab) {
                //不在tab上显示
                continue;
            }
            mStickerGroupInfoList.add(info);
            mTabIdMap.put(info.mGroupName, info.mGroupId);
        }
    }

    /**
     * Parses immediately, so calling this again appends the groups to the display list a second
     * time.
     */
    public void setStickerGroupInfo(List<StickerGroupInfo> stickerGroupInfo) {
        mStickerGroupInfo = stickerGroupInfo;
        parseStickerInfo();
    }

    public void setHideStickerLibraryPublisher(PublishSubject<Boolean> hideStickerLibraryPublisher) {
        mHideStickerLibraryPublisher = hideStickerLibraryPublisher;
    }

    public void setItemSelectStickerPublisher(io.reactivex.subjects.PublishSubject<StickerDetailInfo> itemSelectStickerPublisher) {
        mItemSelectStickerPublisher = itemSelectStickerPublisher;
    }

    public void setStickerSelectListener(AdvEditStickerAdapter.StickerSelectListener stickerSelectListener) {
        mStickerSelectListener = stickerSelectListener;
    }

    public void setStickerClickedListeners(Set<AdvEditStickerAdapter.StickerListener> stickerClickListeners) {
        mStickerClickedListeners = stickerClickListeners;
    }

    private void updateFragments() {
        // The page listener is installed even when there are no groups.
        setOnPageChangeListener();

        List<TabFragmentDelegate> fragments = Lists.newArrayList();
        // With no displayable groups, an empty tab list is set and no current page is restored.
        if (CollectionUtils.isEmpty(mStickerGroupInfoList)) {
            setFragments(fragments);
            return;
        }

        for (final StickerGroupInfo info : mStickerGroupInfoList) {
            PagerSlidingTabStrip.Tab tab = new PagerSlidingTabStrip.Tab(info.mGroupId, info.mGroupName);
            Bundle bundle = new Bundle();
            bundle.putString(ARG_STICKER_TAB_ID, info.mGroupId);
            bundle.putString(ARG_STICKER_TAB_NAME, info.mGroupName);
            // info is captured per loop iteration, so each delegate injects its own group into the
            // fragment it creates.
            fragments.add(new TabFragmentDelegate(tab, StickerGroupFragment.class, bundle) {
                @Override
                public void onFragmentCreated(int pos, Fragment fragment) {
                    super.onFragmentCreated(pos, fragment);
                    // The guard skips injection for any other fragment type.
                    if (fragment instanceof StickerGroupFragment) {
                        StickerGroupFragment groupFragment = (StickerGroupFragment) fragment;
                        groupFragment.setSmallScreen(StickerLibraryFragment.this.mIsSmallScreen);
                        groupFragment.setStickerClickListeners(StickerLibraryFragment.this.mStickerClickedListeners);
                        groupFragment.setItemSelectStickerPublisher(StickerLibraryFragment.this.mItemSelectStickerPublisher);
                        groupFragment.setStickerSelectListener(StickerLibraryFragment.this.mStickerSelectListener);
                        groupFragment.setGroupInfo(info);
                    }
                }
            });
        }

        // The stored page is logged as shown only when it is a valid index into the current group
        // list.
        if (!CollectionUtils.isEmpty(mStickerGroupInfoList) && mStickerGroupInfoList.size() > StickersInfoHelper.getStickerLibraryHistoryPage()) {
            StickerGroupInfo tabInfo = mStickerGroupInfoList.get(StickersInfoHelper.getStickerLibraryHistoryPage());
            StickerLibraryLogger.addShownTab(tabInfo.mGroupName, tabInfo.mGroupId);
        }
        setFragments(fragments);
        // Restores the page saved by onPageSelected. If the saved index is past the end, ViewPager
        // clamps it to the last page; for example, index 5 with 3 tabs selects page 2.
        mViewPager.setCurrentItem(StickersInfoHelper.getStickerLibraryHistoryPage());
    }

    /**
     * mStartScrollState holds the first non-idle scroll state of each page change, or -1 when
     * nothing has been recorded. A swipe starts with DRAGGING; a smooth programmatic scroll, such
     * as one triggered by a tab tap, starts directly with SETTLING.
     */
    private void setOnPageChangeListener() {
        setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public int mStartScrollState = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (getFragment(position) != null) {
                    // This reads the text of the tab at the newly selected position.
                    CharSequence oldTabName = getTab(position).getText();
                    // A missing or empty id becomes -1; otherwise the id string is parsed as an
                    // int. For example, an id of "12" gives 12. A non-numeric id makes
                    // Integer.valueOf throw a NumberFormatException.
                    int oldTabId = TextUtils.isEmpty(mTabIdMap.get(oldTabName.toString())) ? -1 : Integer.valueOf(mTabIdMap.get(oldTabName.toString()));
                    // Only page changes that came from a recorded scroll are logged. The boolean
                    // passed is true when the change started in SETTLING and false when it started
                    // in DRAGGING.
                    if (mStartScrollState == ViewPager.SCROLL_STATE_SETTLING || mStartScrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                        // 定向日志
                        StickerLibraryLogger.logTabChangeEvent(mStartScrollState == ViewPager.SCROLL_STATE_SETTLING, oldTabId);
                    }

                    // 对每一个shownStickers添加定向埋点
                    StickerLibraryLogger.addShownTab(oldTabName.toString(), mTabIdMap.get(oldTabName.toString()));
                    // 历史记录
                    StickersInfoHelper.setStickerLibraryHistoryPage(position);
                }
                // Reset after every selection, including when no fragment exists at the position,
                // so the next gesture records its own starting state.
                mStartScrollState = -1;
            }


            @Override
            public void onPageScrollStateChanged(int state) {
                // Only the first non-idle state after a reset is kept. For example, DRAGGING then
                // SETTLING then IDLE keeps DRAGGING.
                if (mStartScrollState == -1 && state != ViewPager.SCROLL_STATE_IDLE) {
                    mStartScrollState = state;
                }
            }
        });
    }
}
