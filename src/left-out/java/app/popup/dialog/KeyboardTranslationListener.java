/*
 * Shifts a view of the dialog up while the soft keyboard is shown, and sets a view's translation
 * back to zero when the keyboard hides.
 */
package app.popup.dialog;

import app.popup.util.Popup;

public class KeyboardTranslationListener implements Popup.Builder {

  public final ConfirmDialog popup;

  public KeyboardTranslationListener(ConfirmDialog popup) {
    this.popup = popup;
  }

  /**
   * A reported height of 600 gives 600 >> 1 = 300, so translationY becomes -300.
   */
  @Override
  public void onKeyboardShow(int visibleHeight) {
    // shift up by half of the reported height
    ConfirmDialog.getTranslatedView(popup).setTranslationY(-(visibleHeight >> 1));
  }

  @Override
  public void onKeyboardHide(int visibleHeight) {
    ConfirmDialog.getResetView(popup).setTranslationY(0);
  }

}
