/*
 * Recreates SlidingPaneLayout.SavedState from a Parcel for Android's parcel machinery. Both
 * createFromParcel variants build the state the same way, passing null as the class loader, and
 * newArray allocates typed arrays of the requested size.
 */
package pane.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SlidingPaneLayout.SavedState> {
    @Override
    public SlidingPaneLayout.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new SlidingPaneLayout.SavedState(in, null);
    }
    @Override
    public SlidingPaneLayout.SavedState createFromParcel(Parcel in) {
        return new SlidingPaneLayout.SavedState(in, null);
    }
    @Override
    public SlidingPaneLayout.SavedState[] newArray(int size) {
        return new SlidingPaneLayout.SavedState[size];
    }
}
