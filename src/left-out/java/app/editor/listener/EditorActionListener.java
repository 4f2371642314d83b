/*
 * Keyboard action handler that completes the edit only when the action id equals the IME option
 * stored in the fragment's arguments.
 */
package app.editor.listener;

import android.view.KeyEvent;
import android.widget.TextView;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;

public class EditorActionListener implements TextView.OnEditorActionListener {

    public final FloatEditorFragment fragment;

    public EditorActionListener(FloatEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false for any other action lets the text view apply its default handling.
        if (actionId == fragment.mArgs.mImeOptions) {
            fragment.complete(false);
            return true;
        } else {
            return false;
        }
    }
}
