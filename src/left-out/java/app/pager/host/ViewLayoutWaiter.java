/*
 * A layout listener that waits until the FrameLayout has a parent, then removes itself and calls
 * onLayoutReady on the host with the stored target.
 */
package app.pager.host;

import android.view.View;
import android.widget.FrameLayout;

public
class ViewLayoutWaiter implements View.OnLayoutChangeListener {
    public final BaseFragmentAdapter host;
    public final FrameLayout layout;
    public final ViewHolderTarget target;

    public ViewLayoutWaiter(
        BaseFragmentAdapter baseFragmentAdapter, FrameLayout frameLayout,
        ViewHolderTarget viewHolderTarget) {
        host = baseFragmentAdapter;
        layout = frameLayout;
        target = viewHolderTarget;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
        int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Layout passes before the view is attached are skipped, and the listener stays registered
        // for the next pass.
        if (layout.getParent() != null) {
            layout.removeOnLayoutChangeListener(this);
            host.onLayoutReady(target);
        }
    }
}
