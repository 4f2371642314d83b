package com.velbeno.gifshow.prettify.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.fragment.BottomSheetFragment;
import com.velbeno.gifshow.plugin.impl.prettify.PrettifyGestureListenerDynamicPlugin;
import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyEventListener;
import com.velbeno.gifshow.prettify.base.options.OptionConstant;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.prettify.beauty.BeautifyFilterFragment;
import com.velbeno.gifshow.prettify.body.ui.BodySlimmingFragment;
import com.velbeno.gifshow.prettify.makeup.MakeupFragment;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterFragment;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.resources.strings.annotation.inject.BindArgs;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The prettify panel: its option's layout (FragmentOption.layoutRes) with a tab of its own for
 * each sub feature the option names (beauty, makeup, body, filter: the fragments made here, each
 * telling its option's lifecycle listener), switched by PrettifyPresenter. It hears the panel's
 * events (a tab tapped, the space above the panel tapped: the panel closes) and hands them on to
 * the option's event listener. PrettifyFactory makes it.
 */
public class PrettifyBaseFragment extends BaseFragment implements IPrettifyEventListener {

    public PrettifyOption mPrettifyOption;
    /** The camera preview's gestures, for the panels; null where the page has none. */
    public PrettifyGestureListenerDynamicPlugin mPrettifyGestureListenerDynamic;
    /** The tab shown now. */
    public BaseFragment mCurrentFragment;
    /** Feature keys (0 beauty, 1 makeup, 2 body, 3 filter) the panel switches to. */
    public final PublishSubject<Integer> mSwitchFragmentPublisher = PublishSubject.create();
    public PrettifyPresenter mPresenter;

    /** Takes the beauty tab, when shown, back to its category list ("RESET_BEAUTY_UI"). */
    public void resetBeautyUI() {
        if (mCurrentFragment instanceof BeautifyFilterFragment) {
            ((BeautifyFilterFragment) mCurrentFragment).resetUI();
        }
    }

    public void setPrettifyOption(PrettifyOption prettifyOption) {
        mPrettifyOption = prettifyOption;
    }

    public PrettifyOption getPrettifyOption() {
        return mPrettifyOption;
    }

    public void setPrettifyGestureListenerDynamic(PrettifyGestureListenerDynamicPlugin listener) {
        mPrettifyGestureListenerDynamic = listener;
    }

    /** Shows the tab of the feature key (OptionConstant.SubFeature). */
    public void switchFragment(int feature) {
        mSwitchFragmentPublisher.onNext(feature);
    }

    /** One tab a sub feature of the option, in the option's order. */
    public BaseFragment[] createChildFragments() {
        List<BaseFragment> fragments = new ArrayList<>();
        for (Integer feature : mPrettifyOption.getFragmentOption().getSubFeatures()) {
            if (feature == OptionConstant.SubFeature.BEAUTY) {
                BeautifyFilterFragment fragment = new BeautifyFilterFragment();
                fragment.setBeautyOption(mPrettifyOption.getBeautyOption());
                fragments.add(fragment);
            } else if (feature == OptionConstant.SubFeature.MAKE_UP) {
                MakeupFragment fragment = new MakeupFragment();
                fragment.setMakeupOption(mPrettifyOption.getMakeupOption());
                fragments.add(fragment);
            } else if (feature == OptionConstant.SubFeature.BODY) {
                BodySlimmingFragment fragment = new BodySlimmingFragment();
                fragment.setBodyOption(mPrettifyOption.getBodyOption());
                fragments.add(fragment);
            } else if (feature == OptionConstant.SubFeature.FILTER) {
                FilterFragment fragment = new FilterFragment();
                fragment.setFilterOption(mPrettifyOption.getFilterOption());
                fragments.add(fragment);
                onGenerateFilterFragment(fragment);
            }
        }
        return fragments.toArray(new BaseFragment[0]);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return mPrettifyOption == null ? null
                : inflater.inflate(mPrettifyOption.getFragmentOption().getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPrettifyOption == null) {
            return;
        }
        // the tab shown now, read and written by the presenter
        AccessorWrapper currentFragment = new AccessorWrapper();
        currentFragment.put(PrettifyAccessId.CURRENT_FRAGMENT, new Accessor<BaseFragment>() {
            @Override
            public BaseFragment get() {
                return mCurrentFragment;
            }

            @Override
            public void set(BaseFragment value) {
                mCurrentFragment = value;
            }
        });
        mPresenter = new PrettifyPresenter();
        mPresenter.create(view);
        mPresenter.bind(currentFragment,
                new BindArgs(PrettifyAccessId.TOUCH_VIEW_EVENT, this),
                new BindArgs(PrettifyAccessId.PRETTIFY_FRAGMENT, this),
                new BindArgs(PrettifyAccessId.PRETTIFY_CHILD_FRAGMENT, createChildFragments()),
                new BindArgs(PrettifyAccessId.PRETTIFY_OPTION, mPrettifyOption),
                new BindArgs(PrettifyAccessId.PRETTIFY_SWITCH_FRAGMENT, mSwitchFragmentPublisher),
                new BindArgs(PrettifyAccessId.DYNAMIC_GESTURE, mPrettifyGestureListenerDynamic));
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
        mCurrentFragment = null;
        super.onDestroyView();
    }

    @Nullable
    private IPrettifyEventListener optionEventListener() {
        return mPrettifyOption == null ? null : mPrettifyOption.getFragmentOption().getIPrettifyEventListener();
    }

    @Override
    public void onGenerateFilterFragment(@NonNull BaseFragment fragment) {
        if (optionEventListener() != null) {
            optionEventListener().onGenerateFilterFragment(fragment);
        }
    }

    @Override
    public void onTabClick(int selectIndex) {
        if (optionEventListener() != null) {
            optionEventListener().onTabClick(selectIndex);
        }
    }

    /** The space above the panel was tapped: the panel closes. */
    @Override
    public void onTouchViewClick() {
        if (optionEventListener() != null) {
            optionEventListener().onTouchViewClick();
        }
        if (getParentFragment() instanceof BottomSheetFragment) {
            ((BottomSheetFragment) getParentFragment()).hideFragment();
        }
    }
}
