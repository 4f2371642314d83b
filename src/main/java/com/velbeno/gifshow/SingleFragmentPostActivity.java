/*
 * Base activity that shows one fragment. onCreate optionally attaches swipe-back, sets the layout
 * from getLayoutId(), then calls replaceFragment(). That method puts the fragment from
 * createFragment() into the view identified by getContainerId(). getFragment() finds the current
 * fragment by the same container id.
 */
package com.velbeno.gifshow;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.activity.BasePostActivity;
import com.velbeno.gifshow.util.SwipeBack;

import androidx.fragment.app.FragmentTransaction;

import app.resources.ids.ViewIds;
import com.zensarel.hlg.R;

public abstract class SingleFragmentPostActivity extends BasePostActivity {

    public boolean installSwipeBack() {
        return false;
    }

    public abstract Fragment createFragment();

    public int getLayoutId() {
        return R.layout.activity_container;
    }

    public int getContainerId() {
        return ViewIds.fragment_container;
    }

    public Fragment getFragment() {
        return getSupportFragmentManager().findFragmentById(getContainerId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Swipe-back stays off unless a subclass returns true from installSwipeBack().
        if (installSwipeBack()) {
            SwipeBack.attach(this);
        }
        setContentView(getLayoutId());
        replaceFragment();
    }

    public void replaceFragment() {
        Fragment fragment = createFragment();
        // A null fragment leaves the container as it is.
        if (null == fragment) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(getContainerId(), fragment);
        // Committing with allowed state loss avoids an exception after state is saved, but the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
