package app.pager.host;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import d.o.a.z;

public
class FragmentViewCreatedWaiter extends z.b_2 {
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
    public void onFragmentViewCreated(@d.b.a_2 z fm,
        @d.b.a_2 Fragment f,
        @d.b.a_2 View v,
        Bundle savedInstanceState) {
        // Views of other fragments are ignored. The host hears only about the fragment given at
        // construction, and it gets the container stored with that fragment.
        if (f == fragment) {
            fm.a(this);
            host.onFragmentViewCreated(v, container);
        }
    }
}
