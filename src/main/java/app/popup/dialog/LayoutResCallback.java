/*
 * Supplies a dialog's content view by inflating one fixed layout resource through
 * PopupDialogs.inflateLayout, and registers itself with a popup through PopupBinder when attached.
 */
package app.popup.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.library.widget.popup.common.PopupInterface;

import app.popup.util.Popup2;
import app.popup.util.PopupBinder;
import androidx.annotation.NonNull;

public final class LayoutResCallback implements PopupInterface.OnViewStateCallback {
  private final int layoutRes;

  public LayoutResCallback(int layoutRes) {
    this.layoutRes = layoutRes;
  }

  @Override
  public void attach(@NonNull Popup2 popup) {
    PopupBinder.attach(this, popup);
  }

  @Override
  public final View onCreateView(Popup2 popup2, LayoutInflater inflater, ViewGroup parent,
      Bundle savedInstanceState) {
    // The layout id is fixed at construction, so each view this callback creates comes from the
    // same resource.
    return PopupDialogs.inflateLayout(layoutRes, popup2, inflater, parent, savedInstanceState);
  }
}
