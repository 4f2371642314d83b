// Stands in for the popup library's view popup (an outside UI library no registry serves): a popup
// whose view a view-state callback creates.
package app.popup.util;

import android.app.Activity;
import android.view.View;

public abstract class Popup2 extends Popup {
  protected View mPopupView;

  protected Popup2(Activity activity) {
    super(activity);
  }

  public View getPopupView() {
    return mPopupView;
  }

  /** Dismisses for a reason (0: timed out or asked, 4: the popup's own action ...). */
  public void dismiss(int dismissType) {
    dismiss();
  }
}
