package com.velbeno.gifshow;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.activity.BasePostActivity;
import com.velbeno.gifshow.util.SwipeBack;

import d.o.a.L;

import shared.sdk.post.resource.IdResources;
import shared.sdk.post.resource.LayoutResources;

/**
 * Hosts the single fragment returned by createFragment. A subclass that changes getLayoutId must
 * keep getContainerId pointing into that layout.
 */
public abstract class SingleFragmentPostActivity extends BasePostActivity {

    public boolean installSwipeBack() {
        return false;
    }

    public abstract Fragment createFragment();

    public int getLayoutId() {
        return LayoutResources.activity_container;
    }

    public int getContainerId() {
        return IdResources.fragment_container;
    }

    public Fragment getFragment() {
        return getSupportFragmentManager().b(getContainerId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Swipe-back is off unless a subclass overrides installSwipeBack.
        if (installSwipeBack()) {
            SwipeBack.attach(this);
        }
        // The layout is set before replaceFragment so that the container view exists.
        setContentView(getLayoutId());
        replaceFragment();
    }

    public void replaceFragment() {
        Fragment fragment = createFragment();
        // If createFragment returns null, the container is left empty.
        if (null == fragment) {
            return;
        }

        L transaction = getSupportFragmentManager().b();
        transaction.b(getContainerId(), fragment);
        transaction.b();
    }
}
