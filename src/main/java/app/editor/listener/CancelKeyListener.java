/*
 * Dialog key handler that cancels the editor on the back key when the fragment's arguments ask to
 * cancel when the keyboard hides.
 */
package app.editor.listener;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;

public class CancelKeyListener implements DialogInterface.OnKeyListener {
    public final BaseEditorFragment fragment;
    public CancelKeyListener(BaseEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key code is checked, so both the down and the up event of back match; returning
        // true consumes the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && fragment.mArgs.mCancelWhenKeyboardHidden) {
            fragment.cancel();
            return true;
        } else {
            return false;
        }
    }
}
