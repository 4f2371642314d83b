/*
 * Shows a web page inside a fragment by inflating a fixed layout and passing the rest of the work
 * to a YodaWebViewFragmentController, which is created once the view exists. The launch model is
 * stored as a serializable argument under "model". Each lifecycle callback from onStart to
 * onDestroy reaches the controller only after onViewCreated has built it.
 */
package com.kwai.yoda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kwai.yoda.controller.YodaWebViewFragmentController;
import com.kwai.yoda.model.LaunchModel;

public class YodaWebViewFragment extends Fragment {

    public YodaWebViewFragmentController mYodaContainer;

    /**
     * The fragment framework keeps arguments set here and restores them when it recreates the
     * fragment.
     */
    public static YodaWebViewFragment create(LaunchModel launchModel) {
        YodaWebViewFragment fragment = new YodaWebViewFragment();
        Bundle arg = new Bundle();
        arg.putSerializable("model", launchModel);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    private int getLayoutResId() {
        return R.layout.layout_default_webview;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onCreateYoda();
    }

    public void onCreateYoda() {
        // The controller gets the fragment itself and starts right away, so it only ever runs once
        // the fragment's view exists.
        mYodaContainer = new YodaWebViewFragmentController(this);
        mYodaContainer.onViewCreated();
    }

    /**
     * @return intercept back key
     */
    public boolean interceptBackPress() {
        // onViewCreated must have run first, because mYodaContainer is only assigned there.
        return mYodaContainer.interceptBackPress();
    }

    public void closePage() {
        // Does nothing when the fragment is not attached to a fragment manager.
        if (getFragmentManager() != null) {
            getFragmentManager().E();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check skips callbacks that arrive before onViewCreated has created the
        // controller.
        if (mYodaContainer != null) {
            mYodaContainer.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mYodaContainer != null) {
            mYodaContainer.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mYodaContainer != null) {
            mYodaContainer.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mYodaContainer != null) {
            mYodaContainer.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mYodaContainer != null) {
            mYodaContainer.onDestroy();
        }
    }
}
