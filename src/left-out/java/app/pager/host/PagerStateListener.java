/*
 * A pager callback that calls setActive(false) on the shared ToggleCallback from both overridden
 * callbacks, whatever integer they receive.
 */
package app.pager.host;

import com.zensarel.hlg.viewpager2.widget.ViewPager2;

public class PagerStateListener extends ViewPager2.f_2 {
    public final BaseFragmentAdapter.ToggleCallback callback;

    public PagerStateListener(BaseFragmentAdapter.ToggleCallback toggleCallback) {
        callback = toggleCallback;
    }

    @Override
    public void a(int i) {
        callback.setActive(false);
    }

    @Override
    public void b(int i) {
        callback.setActive(false);
    }
}
