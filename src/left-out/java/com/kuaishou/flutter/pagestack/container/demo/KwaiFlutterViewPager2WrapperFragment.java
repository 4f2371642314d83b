/*
 * mHasAdded pairs each add with at most one later detach. The add runs only on the first resume
 * after creation or after a detach, and the detach runs only if an add happened.
 */
package com.kuaishou.flutter.pagestack.container.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kuaishou.flutter.pagestack.container.KwaiFlutterFragment;

import androidx.fragment.app.FragmentTransaction;

import g.v.l.a.R;

/**
 * 包装 KwaiFlutterFragment：在 onResume 时将其作为子 Fragment 添加到 container 中，
 * 在 onDetach 时将其移除。
 */
public class KwaiFlutterViewPager2WrapperFragment extends Fragment {

    /**
     * Set only through newInstance, and it must be non-null before onResume, because the add
     * transaction uses it.
     */
    public KwaiFlutterFragment mChildFragment;
    public boolean mHasAdded;

    public static KwaiFlutterViewPager2WrapperFragment newInstance(KwaiFlutterFragment child) {
        KwaiFlutterViewPager2WrapperFragment fragment = new KwaiFlutterViewPager2WrapperFragment();
        fragment.mChildFragment = child;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts each created instance with the child not yet added, so the first onResume
        // performs the add.
        mHasAdded = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The placeholder layout must contain the R.id.container view that onResume adds the child
        // into.
        return inflater.inflate(R.layout.fragment_place_holder, container, false);
    }

    @Override
    public void onDetach() {
        if (mHasAdded) {
            mHasAdded = false;
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // Uses commitAllowingStateLoss because onDetach can run after the host's state has
            // been saved, when a plain commit would throw.
            ft.detach(mChildFragment);
            ft.commitAllowingStateLoss();
        }
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag stays true until onDetach, so repeated resume and pause cycles, such as paging
        // back and forth, do not add the child a second time.
        if (!mHasAdded) {
            mHasAdded = true;
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.container, mChildFragment);
            ft.commitAllowingStateLoss();
        }
    }
}
