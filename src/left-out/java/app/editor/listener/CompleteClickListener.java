/*
 * Click handler that finishes editing through the fragment's complete(false), the same call the
 * configured IME action makes.
 */
package app.editor.listener;

import android.view.View;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;

public class CompleteClickListener implements View.OnClickListener {
    public final FloatEditorFragment fragment;
    public CompleteClickListener(FloatEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.complete(false);
    }
}
