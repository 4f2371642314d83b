package com.velbeno.gifshow.prettify.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.plugin.impl.prettify.PrettifyGestureListenerDynamicPlugin;
import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyLifecycleListener;
import com.velbeno.gifshow.prettify.base.options.OptionConstant;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The prettify panel: it shows its option's layout (FragmentOption.layoutRes) and hands its own
 * lifecycle to the lifecycle listeners of the panels its option shows (beauty, makeup, body,
 * filter: the controllers that filled the option). PrettifyFactory makes it.
 */
public class PrettifyBaseFragment extends BaseFragment {

    public PrettifyOption mPrettifyOption;
    /** The camera preview's gestures, for the panels; null where the page has none. */
    public PrettifyGestureListenerDynamicPlugin mPrettifyGestureListenerDynamic;

    /** Tells the beauty tab to show its last config again ("RESET_BEAUTY_UI"). */
    public PublishSubject<Boolean> mResetBeautyUIPublisher = PublishSubject.create();

    public void resetBeautyUI() {
        mResetBeautyUIPublisher.onNext(true);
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

    /** The listeners of the option's sub features, in the option's order. */
    public List<IPrettifyLifecycleListener> getLifecycleListeners() {
        List<IPrettifyLifecycleListener> listeners = new ArrayList<>();
        if (mPrettifyOption == null) {
            return listeners;
        }
        for (Integer feature : mPrettifyOption.getFragmentOption().getSubFeatures()) {
            IPrettifyLifecycleListener listener = null;
            if (feature == OptionConstant.SubFeature.BEAUTY) {
                listener = mPrettifyOption.getBeautyOption().getIPrettifyLifecycleListener();
            } else if (feature == OptionConstant.SubFeature.MAKE_UP) {
                listener = mPrettifyOption.getMakeupOption().getIPrettifyLifecycleListener();
            } else if (feature == OptionConstant.SubFeature.BODY) {
                listener = mPrettifyOption.getBodyOption().getIPrettifyLifecycleListener();
            } else if (feature == OptionConstant.SubFeature.FILTER) {
                listener = mPrettifyOption.getFilterOption().getIPrettifyLifecycleListener();
            }
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        return listeners;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (IPrettifyLifecycleListener listener : getLifecycleListeners()) {
            listener.onPFragmentCreate();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = mPrettifyOption == null ? null
                : inflater.inflate(mPrettifyOption.getFragmentOption().getLayoutRes(), container, false);
        for (IPrettifyLifecycleListener listener : getLifecycleListeners()) {
            listener.onPFragmentCreateView();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (IPrettifyLifecycleListener listener : getLifecycleListeners()) {
            listener.onPFragmentViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (IPrettifyLifecycleListener listener : getLifecycleListeners()) {
            listener.onPFragmentStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (IPrettifyLifecycleListener listener : getLifecycleListeners()) {
            listener.onPFragmentResume();
        }
    }

    @Override
    public void onPause() {
        for (IPrettifyLifecycleListener listener : getLifecycleListeners()) {
            listener.onPFragmentPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        for (IPrettifyLifecycleListener listener : getLifecycleListeners()) {
            listener.onPFragmentStop();
        }
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        for (IPrettifyLifecycleListener listener : getLifecycleListeners()) {
            listener.onPFragmentHiddenChanged(hidden);
        }
    }

    @Override
    public void onDestroyView() {
        for (IPrettifyLifecycleListener listener : getLifecycleListeners()) {
            listener.onPFragmentDestroyView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        for (IPrettifyLifecycleListener listener : getLifecycleListeners()) {
            listener.onPFragmentDestroy();
        }
        super.onDestroy();
    }
}
