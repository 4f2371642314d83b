/*
 * Drives the tabbed prettify panel. Each injected child fragment is mapped to one of four radio
 * buttons and a feature key, the starting tab is chosen, and the selected fragment is shown inside
 * the host fragment's child container. Tab changes come either from the radio group's check
 * listener or as feature keys on mSwitchFragmentObservable, and both lead to switchFragment.
 * switchFragment hides the current child, shows or adds the target, and records it in
 * mCurrentFragmentContainer. Taps on the touch view go to the event listener, and when a filter
 * tab allows it, swipes go to gesture helpers. On unbind the checked tab's key is saved for the
 * next session.
 */
package com.velbeno.gifshow.prettify.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.kwai.library.widget.button.SizeAdjustableRadioButton;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.plugin.impl.prettify.PrettifyGestureListenerDynamicPlugin;
import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyEventListener;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.prettify.beauty.BeautifyFilterFragment;
import com.velbeno.gifshow.prettify.body.ui.BodySlimmingFragment;
import com.velbeno.gifshow.prettify.makeup.MakeupFragment;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterFragment;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterGestureHelper;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.widget.PostRadioGroupWithIndicator;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import androidx.fragment.app.FragmentTransaction;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import app.prettify.gesture.PrettifyGestureUtils;
import app.ui.strings.BubbleAnimationHelper;
import com.google.common.primitives.Ints;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class PrettifyPresenter extends PresenterV2 implements CaptureListener, BindingCallback {

    public static final String TAG = "PrettifyPresenter";

    /**
     * Receives touch-view taps and tab-click feature keys; the injector rejects a null value, so
     * the code calls it without a null check.
     */
    public IPrettifyEventListener mEventListener;

    /**
     * Host fragment whose child fragment manager performs every tab transaction.
     */
    public BaseFragment mFragment;

    /**
     * Child fragments, one per tab; their order fixes the order of mRadioButtons and
     * mFragmentTabKeys.
     */
    public BaseFragment[] mFragments;

    // 用于缓存标记当前所在的fragment
    public ValueProvider<BaseFragment> mCurrentFragmentContainer;
    /**
     * Optional gesture plugin; when it is null, touch handling falls back to a click listener,
     * plus FilterGestureHelper when a filter tab allows swiping.
     */
    public PrettifyGestureListenerDynamicPlugin mPrettifyGestureListenerDynamic;

    public PrettifyOption mPrettifyOption;
    /**
     * Emits feature keys 0 to 3 that ask for a tab switch; each one is handled by
     * transferFeatureToCheckId.
     */
    public PublishSubject<Integer> mSwitchFragmentObservable;

    /**
     * 美化面板Tab容器
     */
    public PostRadioGroupWithIndicator mPostRadioGroupLayout;
    public SizeAdjustableRadioButton mBodySlimmingRadioBtn;
    public View mTouchView;
    public SizeAdjustableRadioButton mBeautyRadioBtn;
    public SizeAdjustableRadioButton mMakeupRadioBtn;
    public SizeAdjustableRadioButton mFilterRadioBtn;
    /**
     * Built in initContainer and index-aligned with mFragments, so mRadioButtons[i] is the tab for
     * mFragments[i]; it stays null when there are no child fragments.
     */
    public SizeAdjustableRadioButton[] mRadioButtons;

    //存放该场景下的fragment对应的其它特征key。如0代表beauty_feature,1：makeup_feature,2：body_feature,3：filter_feature
    public int[] mFragmentTabKeys;
    /**
     * Null when the fragment option gives no preference key, which turns off both restoring and
     * saving the last tab.
     */
    public PrettifyTabPreference mPrettifyTabPreference;
    /**
     * The FilterFragment among mFragments, if there is one; used only to bind the swipe-filter
     * gesture.
     */
    public BaseFragment mFilterFragment;


    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mPostRadioGroupLayout = (PostRadioGroupWithIndicator) ViewBindUtils.bindWidget(rootView, R.id.tabs_container);
        mBodySlimmingRadioBtn = (SizeAdjustableRadioButton) ViewBindUtils.bindWidget(rootView, R.id.body_slimming_radio_btn);
        mTouchView = ViewBindUtils.bindWidget(rootView, R.id.touch_view);

        mBeautyRadioBtn = (SizeAdjustableRadioButton) ViewBindUtils.bindWidget(rootView, R.id.beauty_radio_btn);
        mMakeupRadioBtn = (SizeAdjustableRadioButton) ViewBindUtils.bindWidget(rootView, R.id.makeup_radio_btn);
        mFilterRadioBtn = (SizeAdjustableRadioButton) ViewBindUtils.bindWidget(rootView, R.id.filter_radio_btn);


    }

    @Override
    public Object getObjectByTag(String s) {
        // Hands the framework the injector that fills this presenter's injected fields.
        if (s.equals("injector")) {
            return new PrettifyPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String s) {
        Map<Class, Object> classObjectMap = new HashMap<>();
        // Any other tag still maps this class, but to null.
        if (s.equals("injector")) {
            classObjectMap.put(PrettifyPresenter.class, new PrettifyPresenterInjector());
        } else {
            classObjectMap.put(PrettifyPresenter.class, null);
        }
        return classObjectMap;
    }

    @Override
    public void onBind() {
        super.onBind();

        // The preference must exist before initContainer, because initContainer may read the last
        // saved tab from it.
        if (!TextUtils.isEmpty(mPrettifyOption.getFragmentOption().getPreferenceKey())) {
            mPrettifyTabPreference = new PrettifyTabPreference(mPrettifyOption.getFragmentOption().getPreferenceKey());
        }

        // With no child fragments, the tab buttons and the touch view are never wired up.
        if (mFragments.length > 0) {
            initContainer();
        }
        if (mPrettifyGestureListenerDynamic != null) {
            // Paired with removeGestureListener in onUnbind, so the plugin stops calling this
            // presenter once it is unbound.
            mPrettifyGestureListenerDynamic.addGestureListener(mPrettifyPanelListener);
        }

        // Each emitted feature key becomes a radio check; for example, emitting 1 checks the
        // makeup button.
        addToAutoDisposes(mSwitchFragmentObservable.subscribe(checkId -> {
            transferFeatureToCheckId(checkId);
        }));
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (mPrettifyGestureListenerDynamic != null) {
            mPrettifyGestureListenerDynamic.removeGestureListener(mPrettifyPanelListener);
        }
        if (mTouchView != null) {
            mTouchView.setOnTouchListener(null);
        }

        // Saves the key of the checked tab so initContainer can restore it next time; for example,
        // key 3 is saved when the filter button is checked. Nothing is saved if no button is
        // checked.
        if (mRadioButtons != null && mPrettifyTabPreference != null) {
            for (int i = 0; i < mRadioButtons.length; i++) {
                if (mRadioButtons[i].isChecked()) {
                    mPrettifyTabPreference.setLastTab(mFragmentTabKeys[i]);
                    break;
                }
            }
        }
    }

    /**
     * Used only with the dynamic gesture plugin; the scroll, swipe and touch callbacks pass this
     * listener itself to PrettifyGestureUtils.
     */
    public PrettifyGestureListenerDynamicPlugin.ViewGestureListener mPrettifyPanelListener =
            new PrettifyGestureListenerDynamicPlugin.ViewGestureListener() {
        @Override
        public boolean onSignalTapUp() {
            // While the bubble animation runs, the tap is dropped, and returning false reports it
            // as not handled.
            if (BubbleAnimationHelper.isRunning()) {
                Log.d(TAG, "prettifyBubble animation is running");
                return false;
            } else {
                mEventListener.onTouchViewClick();
                return true;
            }
        }

        @Override
        public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            PrettifyGestureUtils.onGestureScroll(this, e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSwipe(boolean isToLeft) {
            // Whether the swipe is consumed is decided entirely by PrettifyGestureUtils.
            return PrettifyGestureUtils.shouldConsumeGesture(this, isToLeft);
        }

        @Override
        public void onDispatchTouchEventAfterGesture(MotionEvent event) {
            PrettifyGestureUtils.onGestureTouch(this, event);
        }
    };

    /**
     * Builds the button and key arrays from the fragment types, then picks and checks the starting
     * tab, adjusts the layout for a single tab, and binds the touch view.
     */
    private void initContainer() {
        // Registered before any button is checked, so the default check below reaches
        // switchFragment.
        mPostRadioGroupLayout.setPostRadioGroupCheckChangedListener((group, checkedId) -> switchFragment(checkedId));
        mRadioButtons = new SizeAdjustableRadioButton[mFragments.length];
        mFragmentTabKeys = new int[mFragments.length];
        // A configured default sub-feature wins. The value -1 means none is configured, and then
        // the last saved tab is used, which is 0 when nothing was saved.
        int defaultTab = mPrettifyOption.getFragmentOption().getDefaultSubFeature();
        if (defaultTab == -1) {
            if (mPrettifyTabPreference != null) {
                defaultTab = mPrettifyTabPreference.getLastTab();
            }
        }
        // A guide option overrides both: tab ids 1 and 2 map to key 0, 3 to key 1, 4 to key 3 and
        // 5 to key 2. Any other id leaves defaultTab unchanged.
        if (mPrettifyOption.getGuideOption() != null) {
            // 将引导的tabId映射为特征key
            switch (mPrettifyOption.getGuideOption().getTabId()) {
                case 1:
                case 2:
                    defaultTab = 0;
                    break;
                case 3:
                    defaultTab = 1;
                    break;
                case 4:
                    defaultTab = 3;
                    break;
                case 5:
                    defaultTab = 2;
                    break;
            }
        }
        // Stays 0 when no fragment's key equals defaultTab, so the first tab is then checked.
        // Example: fragments [BeautifyFilterFragment, FilterFragment] give keys [0, 3]; with
        // defaultTab 3, the loop sets defaultIndex to 1, and the filter button is bolded and
        // checked.
        int defaultIndex = 0;
        for (int i = 0; i < mFragments.length; i++) {
            BaseFragment fragment = mFragments[i];
            if (fragment instanceof BeautifyFilterFragment) {
                mRadioButtons[i] = mBeautyRadioBtn;
                mFragmentTabKeys[i] = 0;
            } else if (fragment instanceof FilterFragment) {
                mRadioButtons[i] = mFilterRadioBtn;
                mFragmentTabKeys[i] = 3;
                mFilterFragment = fragment;
            } else if (fragment instanceof MakeupFragment) {
                mRadioButtons[i] = mMakeupRadioBtn;
                mFragmentTabKeys[i] = 1;
            } else if (fragment instanceof BodySlimmingFragment) {
                mRadioButtons[i] = mBodySlimmingRadioBtn;
                mFragmentTabKeys[i] = 2;
            }
            // Only buttons that have a fragment are made visible; the other buttons keep the
            // visibility they already had.
            mRadioButtons[i].setVisibility(View.VISIBLE);
            if (defaultTab == mFragmentTabKeys[i]) {
                mRadioButtons[i].setTypeface(null, Typeface.BOLD);
                defaultIndex = i;
            } else {
                mRadioButtons[i].setTypeface(null, Typeface.NORMAL);
            }

        }

        mRadioButtons[defaultIndex].setChecked(true);
        // With a single fragment, the tab row is hidden unless single-tab display is enabled. If
        // it is enabled, the sole button loses its side margins and the indicator is hidden
        // instead.
        if (mFragments.length <= 1) {
            if (!mPrettifyOption.getFragmentOption().isSingleTabShow()) {
                mPostRadioGroupLayout.setVisibility(View.GONE);
            } else {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRadioButtons[0].getLayoutParams();
                lp.leftMargin = 0;
                lp.rightMargin = 0;
                mRadioButtons[0].setLayoutParams(lp);
                mPostRadioGroupLayout.setIndicatorVisible(View.GONE);
            }
        }
        // Key 3 marks a filter tab. Without one, or when swiping filters is not allowed, the touch
        // view only handles clicks. Otherwise the gesture plugin takes over the touch view if it
        // is present; if not, a click listener and FilterGestureHelper's swipe gesture are bound.
        if (!Ints.contains(mFragmentTabKeys, 3) || !mPrettifyOption.getFragmentOption().isSwipeFilterAllowed()) {
            bindTouchViewClickEvent();
        } else if (mPrettifyGestureListenerDynamic != null) {
            mPrettifyGestureListenerDynamic.bindGestureListenerView(mTouchView);
        } else {
            bindTouchViewClickEvent();
            // mFilterFragment is non-null here, because key 3 is only assigned together with it.
            FilterGestureHelper.bindSwipeFilterGesture((FilterFragment) mFilterFragment, mTouchView);
        }
        // The complement of the hiding rule above: the tab row is shown exactly when it was not
        // hidden.
        if (mFragments.length > 1 || mPrettifyOption.getFragmentOption().isSingleTabShow()) {
            ViewUtil.setViewVisibility(mPostRadioGroupLayout, View.VISIBLE, false);
        }
    }

    private void bindTouchViewClickEvent() {
        // Same bubble-animation guard as onSignalTapUp, for the path without the gesture plugin.
        mTouchView.setOnClickListener((v) -> {
            if (BubbleAnimationHelper.isRunning()) {
                Log.d(TAG, "prettifyBubble animation is running");
            } else {
                mEventListener.onTouchViewClick();
            }
        });
    }


    /**
     * 切换fragment
     */
    private void switchFragment(int checkId) {
        // Finds the button whose id is checkId, bolds it and unbolds the rest. Its index selects
        // both the target fragment and the feature key reported to onTabClick.
        Fragment targetFragment = null;
        int subPos = 0;
        for (int i = 0; i < mRadioButtons.length; i++) {
            if (mRadioButtons[i] != null) {
                if (mRadioButtons[i].getId() == checkId) {
                    targetFragment = mFragments[i];
                    mRadioButtons[i].setTypeface(null, Typeface.BOLD);
                    subPos = i;
                } else {
                    mRadioButtons[i].setTypeface(null, Typeface.NORMAL);
                }
            }
        }
        // The tab click is reported even when the target fragment is already showing.
        mEventListener.onTabClick(mFragmentTabKeys[subPos]);
        // Selecting the fragment that is already current runs no transaction.
        if (targetFragment != null && targetFragment != mCurrentFragmentContainer.get()) {
            FragmentTransaction ft = mFragment.getChildFragmentManager().beginTransaction();

            // The current child is hidden rather than removed, so its state is kept and a later
            // switch only needs to show it again.
            if (mCurrentFragmentContainer.get() != null) {
                ft.hide(mCurrentFragmentContainer.get());
            }
            // A fragment is added to fragment_container only the first time; later switches just
            // show it.
            if (targetFragment.isAdded()) {
                ft.show(targetFragment);
            } else {
                ft.add(R.id.fragment_container, targetFragment);
            }

            // Existing arguments are reused so their earlier entries are kept, and the whole key
            // array is stored under fragment_tab_key.
            Bundle bundle;
            if (targetFragment.getArguments() != null) {
                bundle = targetFragment.getArguments();
            } else {
                bundle = new Bundle();
            }
            bundle.putSerializable("fragment_tab_key", mFragmentTabKeys);
            targetFragment.setArguments(bundle);
            ft.commit();
            ((ValueProvider) mCurrentFragmentContainer).set(targetFragment);
        }
    }

    /**
     * Turns a feature key into a check of the matching button, which then switches tabs through
     * the check listener; keys other than 0 to 3 are ignored.
     */
    private void transferFeatureToCheckId(int feature) {
        switch (feature) {
            case 0:
                // Checking a radio button that is already checked raises no change, so for the
                // beauty tab the click is reported directly.
                if (mBeautyRadioBtn.isChecked()) {
                    mEventListener.onTabClick(0);
                }
                mBeautyRadioBtn.setChecked(true);
                break;
            case 1:
                mMakeupRadioBtn.setChecked(true);
                break;
            case 2:
                mBodySlimmingRadioBtn.setChecked(true);
                break;
            case 3:
                // When filter is already checked, it switches directly, so the request takes
                // effect without relying on a re-check to reach switchFragment.
                if (mFilterRadioBtn.isChecked()) {
                    switchFragment(mFilterRadioBtn.getId());
                }
                mFilterRadioBtn.setChecked(true);
                break;
        }

    }
}
