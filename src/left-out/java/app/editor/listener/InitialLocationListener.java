/*
 * One-shot pre-draw hook that records the editor area's starting y position in the fragment, then
 * attaches a layout-change listener to the editor.
 */
package app.editor.listener;

import android.view.ViewTreeObserver;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;

public class InitialLocationListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatEditorFragment fragment;

    public InitialLocationListener(FloatEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so it runs only once; returning false cancels this one frame's draw.
        fragment.mContentLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        if (fragment.isHotWordsShowing()) {
            // Only index 1, the y value, is written; index 0 keeps whatever it held.
            fragment.mEditorInitialLocation[1] = (int) fragment.mHotWordsRecyclerView.getY();
        } else {
            fragment.mEditorInitialLocation[1] = (int) fragment.mContentLayout.getY();
        }
        fragment.mEditor.addOnLayoutChangeListener(new LayoutHolder(this));
        return false;
    }
}
