/*
 * A one-shot lifecycle callback that waits for one fragment's view to be created, then passes that
 * view and its FrameLayout container to BaseFragmentAdapter.onFragmentViewCreated.
 */
package app.pager.host;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

public
class FragmentViewCreatedWaiter extends FragmentManager.FragmentLifecycleCallbacks {
    public final BaseFragmentAdapter host;
    public final Fragment fragment;
    public final FrameLayout container;

    public FragmentViewCreatedWaiter(
        BaseFragmentAdapter baseFragmentAdapter, Fragment f,
        FrameLayout frameLayout) {
        this.host = baseFragmentAdapter;
        this.fragment = f;
        this.container = frameLayout;
    }

    @Override
    public void onFragmentViewCreated(@androidx.annotation.NonNull FragmentManager fm,
        @androidx.annotation.NonNull Fragment f,
        @androidx.annotation.NonNull View v,
        Bundle savedInstanceState) {
        // Callbacks fire for every fragment in the manager, so other fragments are ignored, and
        // unregistering first means the host is called only once.
        if (f == fragment) {
            fm.unregisterFragmentLifecycleCallbacks(this);
            host.onFragmentViewCreated(v, container);
        }
    }
}
