/*
 * Hosts the beauty tab: it inflates the layout its BeautyOption names, builds a BeautifyPresenter
 * on that view and hands it four named values. Those values are the fragment itself, the option,
 * and two subjects through which callers push a config to show or a reset. setBeautyOption must be
 * called before the fragment is created, since every layout lookup and every lifecycle forward
 * reads the option. Each lifecycle callback goes to the option's listener after super, when there
 * is a listener. The presenter lives from onViewCreated to onDestroyView and also hears hidden
 * changes.
 */
package com.velbeno.gifshow.prettify.beauty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyLifecycleListener;
import com.velbeno.gifshow.prettify.base.options.BeautyOption;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.resources.strings.annotation.inject.BindArgs;

import io.reactivex.subjects.PublishSubject;

/**
 * The beauty tab of the prettify panel: BeautifyPresenter on the option's layout (its category
 * list and the items of a category, BeautyConfigView). The option's lifecycle listener (the
 * beauty controller) hears this fragment's lifecycle.
 */
public class BeautifyFilterFragment extends BaseFragment {
    /** The layout of the items panel (BeautyConfigView). */
    public static int CONFIG_VIEW_RES = R.layout.prettify_common_panel_new_ui;

    /**
     * Set only through setBeautyOption; while null, onCreateView returns no view and no callbacks
     * are forwarded.
     */
    private BeautyOption mBeautyOption;
    /**
     * Feeds the presenter's config stream under APPLY_LAST_BEAUTY_CONFIG; a PublishSubject keeps
     * no past values, so a config sent before the presenter subscribes is not replayed to it.
     */
    private final PublishSubject<BeautifyConfig> mLastBeautyConfigPublisher = PublishSubject.create();
    /**
     * Feeds RESET_BEAUTY_UI; each resetUI call pushes true.
     */
    private final PublishSubject<Boolean> mResetUiPublisher = PublishSubject.create();
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private BeautifyPresenter mPresenter;

    public void setBeautyOption(BeautyOption beautyOption) {
        mBeautyOption = beautyOption;
        // The layout is copied into the static field, so the last option set on any instance
        // decides it for all of them.
        CONFIG_VIEW_RES = beautyOption.getConfigViewLayoutRes();
    }

    /** Shows the given config as the chosen one. */
    public void applyLastBeautyConfig(BeautifyConfig config) {
        mLastBeautyConfigPublisher.onNext(config);
    }

    /** Takes the panel back to its category list. */
    public void resetUI() {
        mResetUiPublisher.onNext(true);
    }

    @Nullable
    private IPrettifyLifecycleListener lifecycleListener() {
        // Read anew on each call, so a listener the option hands out later is picked up on the
        // next callback.
        return mBeautyOption == null ? null : mBeautyOption.getIPrettifyLifecycleListener();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentCreate();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // With no view returned the fragment gets no onViewCreated, so no presenter is built.
        if (mBeautyOption == null) {
            return null;
        }
        View view = inflater.inflate(mBeautyOption.getFragmentLayoutRes(), container, false);
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentCreateView();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter per view: after onDestroyView drops the old one, a recreated view gets a
        // fresh presenter bound to the same subjects.
        mPresenter = new BeautifyPresenter();
        mPresenter.create(view);
        // These four names are the ones BeautifyPresenterInjector reads into the presenter's
        // fields, and it throws for any of them present with a null value, so mBeautyOption must
        // already be set here.
        mPresenter.bind(new BindArgs("FRAGMENT", this),
                new BindArgs("BEAUTY_OPTION", mBeautyOption),
                new BindArgs("APPLY_LAST_BEAUTY_CONFIG", mLastBeautyConfigPublisher),
                new BindArgs("RESET_BEAUTY_UI", mResetUiPublisher));
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentStop();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The presenter hears the change before the option's listener does.
        if (mPresenter != null) {
            mPresenter.onFragmentHiddenChanged(hidden);
        }
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentHiddenChanged(hidden);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // Destroyed and cleared so a later onHiddenChanged or a new view never reaches the old
            // presenter.
            mPresenter.destroy();
            mPresenter = null;
        }
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentDestroy();
        }
    }
}
