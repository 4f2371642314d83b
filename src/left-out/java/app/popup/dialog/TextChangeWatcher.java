/*
 * Passes each edit of the dialog's input field to the dialog, and also to the builder's input
 * callback when the builder asks for that on every change.
 */
package app.popup.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public class TextChangeWatcher implements TextWatcher {
  public final ConfirmDialog popup;
  public final ConfirmDialog.Builder config;

  public TextChangeWatcher(ConfirmDialog popup, ConfirmDialog.Builder config) {
    this.popup = popup;
    this.config = config;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The dialog sees the new text before the optional callback runs.
    ConfirmDialog.handleInputChanged(popup, s);
    // With the flag off, the callback is not called from here on each change.
    if (config.mAlwaysCallInputCallback) {
      config.mInputCallback.onItemSelected(popup, popup.mInputView, s);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
