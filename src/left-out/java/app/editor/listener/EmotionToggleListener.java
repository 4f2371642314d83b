/*
 * Click handler that forwards every click to the fragment's toggleEmotion and keeps no state of
 * its own.
 */
package app.editor.listener;

import android.view.View;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;

public class EmotionToggleListener implements View.OnClickListener {
    public final FloatEditorFragment fragment;

    public EmotionToggleListener(FloatEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleEmotion();
    }
}
