package com.velbeno.gifshow.lazy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

/**
 * A fragment whose view is made in {@link #doCreateView} and set up in
 * {@link #doInitAfterViewCreated} only once the page is selected or first resumed, so pages a
 * pager creates ahead of time stay cheap until they are shown; a fragment no pager holds is set up
 * with its view. Set up runs once per view.
 */
public abstract class LazyInitSupportedFragment extends BaseFragment {

    private View mLazyView;
    private Bundle mLazySavedState;
    private boolean mInitialized;
    /** Made as a page of a pager (a ViewPager, or a ViewPager2's page holder): set up waits for its select. */
    private boolean mPagerPage;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mInitialized = false;
        mPagerPage = container instanceof ViewPager || (container != null && container.getParent() instanceof RecyclerView);
        return doCreateView(inflater, container, savedInstanceState);
    }

    public abstract View doCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLazyView = view;
        mLazySavedState = savedInstanceState;
        if (isPageSelect() || !mPagerPage) {
            initIfNeeded();
        }
    }

    public void doInitAfterViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onPageSelect() {
        super.onPageSelect();
        initIfNeeded();
    }

    @Override
    public void onResume() {
        super.onResume();
        initIfNeeded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLazyView = null;
        mLazySavedState = null;
        mInitialized = false;
    }

    public boolean isLazyInitialized() {
        return mInitialized;
    }

    private void initIfNeeded() {
        if (mInitialized || mLazyView == null) {
            return;
        }
        mInitialized = true;
        doInitAfterViewCreated(mLazyView, mLazySavedState);
    }
}
