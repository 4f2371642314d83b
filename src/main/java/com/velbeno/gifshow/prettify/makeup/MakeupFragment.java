/*
 * Hosts the makeup tab of the prettify panel. It inflates the layout the makeup option names and
 * builds a fresh MakeupPresenter on each new view, bound to this fragment, the option, two
 * subjects and, when the parent is a BaseFragment, that parent. Every lifecycle callback does its
 * own work first and then tells the option's lifecycle listener. setMakeupOption has to be called
 * before the view is created, or the tab shows nothing.
 */
package com.velbeno.gifshow.prettify.makeup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyLifecycleListener;
import com.velbeno.gifshow.prettify.base.options.MakeupOption;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.resources.strings.annotation.inject.BindArgs;

import io.reactivex.subjects.PublishSubject;

/**
 * The makeup tab of the prettify panel: MakeupPresenter on the option's layout. The option's
 * lifecycle listener (the makeup controller) hears this fragment's lifecycle.
 */
public class MakeupFragment extends BaseFragment {
    private MakeupOption mMakeupOption;
    private final PublishSubject<Boolean> mHiddenChangedPublisher = PublishSubject.create();
    private final PublishSubject<Boolean> mResetUiPublisher = PublishSubject.create();
    private MakeupPresenter mPresenter;

    /**
     * Set this before the view is created, because onCreateView reads it to choose the layout.
     */
    public void setMakeupOption(MakeupOption makeupOption) {
        mMakeupOption = makeupOption;
    }

    @Nullable
    private IPrettifyLifecycleListener lifecycleListener() {
        // This is null while no option is set, so every callback checks it before forwarding.
        return mMakeupOption == null ? null : mMakeupOption.getIPrettifyLifecycleListener();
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
        // With no option there is no layout to inflate. The fragment then has no view, so
        // onViewCreated is not called and no presenter is built.
        if (mMakeupOption == null) {
            return null;
        }
        View view = inflater.inflate(mMakeupOption.getLayoutRes(), container, false);
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentCreateView();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is built for each view, and onDestroyView destroys it, so a recreated
        // view gets a fresh one.
        mPresenter = new MakeupPresenter();
        mPresenter.create(view);
        // The parent fragment is bound only when it is a BaseFragment; otherwise null is passed in
        // that argument's place.
        mPresenter.bind(new BindArgs("FRAGMENT", this),
                new BindArgs("MAKEUP_OPTION", mMakeupOption),
                new BindArgs("HIDDEN_CHANGED", mHiddenChangedPublisher),
                new BindArgs("MAKEUP_RESET_UI", mResetUiPublisher),
                getParentFragment() instanceof BaseFragment
                        ? new BindArgs("PRETTIFY_FRAGMENT", getParentFragment()) : null);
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
        // The presenter's subscribers get the new hidden state before the lifecycle listener is
        // told.
        mHiddenChangedPublisher.onNext(hidden);
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentHiddenChanged(hidden);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mPresenter is null when no view was built. It is cleared after destroy so a later call
        // cannot destroy it twice.
        if (mPresenter != null) {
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
