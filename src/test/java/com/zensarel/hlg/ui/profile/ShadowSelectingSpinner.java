package com.zensarel.hlg.ui.profile;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's spinner reports a selection to its listener with no item view (a device hands
 * over the selected row's view once the spinner is laid out, and the profile editor styles that
 * view). This one hands the listener the adapter's view for the selected position, as a laid-out
 * spinner would, once per change of the selection.
 */
@Implements(AbsSpinner.class)
public class ShadowSelectingSpinner extends ShadowAbsSpinner {
  @RealObject AbsSpinner spinner;

  @Implementation
  @Override
  protected void setSelection(int position) {
    int before = spinner.getSelectedItemPosition();
    reflector(SpinnerReflector.class, spinner).setSelection(position);
    SpinnerAdapter adapter = spinner.getAdapter();
    AdapterView.OnItemSelectedListener listener = spinner.getOnItemSelectedListener();
    // as on a device, only a change of the selection is reported
    if (listener != null && adapter != null && position != before && position >= 0
        && position < adapter.getCount()) {
      listener.onItemSelected(spinner, adapter.getView(position, null, spinner), position,
          adapter.getItemId(position));
    }
  }

  @ForType(AbsSpinner.class)
  interface SpinnerReflector {
    @Direct
    void setSelection(int position);
  }
}
