/*
 * Click handler that passes left-button clicks, with the clicked view, to the fragment's optional
 * left-button listener, and drops them while none is set.
 */
package app.editor.listener;

import android.view.View;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;

public class LeftButtonClickListener implements View.OnClickListener {

    public final FloatEditorFragment fragment;
    public LeftButtonClickListener(FloatEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mOnLeftBtnClickListener != null) {
            fragment.mOnLeftBtnClickListener.onClick(v);
        }
    }
}
