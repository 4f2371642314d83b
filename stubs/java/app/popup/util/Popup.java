// Stands in for the popup library's base popup (an outside UI library no registry serves): a popup
// of an activity that shows now, or waits in the popup manager's queue, and leaves it on dismiss.
package app.popup.util;

import android.app.Activity;
import android.content.Context;

import com.app.library.widget.popup.common.PopupInitializer;
import com.velbeno.gifshow.widget.popup.KwaiPopupManager;

public abstract class Popup {
  protected final Activity mActivity;
  private boolean mShowing;
  private boolean mDiscarded;

  protected Popup(Activity activity) {
    mActivity = activity;
  }

  public Context getContext() {
    return mActivity;
  }

  public boolean isShowing() {
    return mShowing;
  }

  /** Shows at once without a manager; with one, its queue decides when. Returns this popup. */
  public Popup show() {
    if (mShowing || mDiscarded || mActivity.isFinishing()) {
      return this;
    }
    KwaiPopupManager manager = PopupInitializer.getPopupManager();
    if (manager != null && !manager.isReleasing()) {
      manager.enqueue(this);
      return this;
    }
    mShowing = true;
    onShow();
    return this;
  }

  public void dismiss() {
    boolean wasShowing = mShowing;
    mShowing = false;
    if (wasShowing) {
      onDismiss();
    }
    KwaiPopupManager manager = PopupInitializer.getPopupManager();
    if (manager != null) {
      manager.remove(this);
    }
  }

  /** Drops the popup unshown; it never shows afterwards. */
  public void discard() {
    mDiscarded = true;
    dismiss();
  }

  protected abstract void onShow();

  protected abstract void onDismiss();
}
