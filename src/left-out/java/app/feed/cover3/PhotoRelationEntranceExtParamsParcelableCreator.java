/*
 * Android Parcelable.Creator for PhotoRelationEntrance$PhotoRelationEntranceExtParams$$Parcelable.
 * createFromParcel reads the model through the generated wrapper's static read method and wraps it
 * in a new wrapper. newArray sizes arrays for the platform.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PhotoRelationEntrance$PhotoRelationEntranceExtParams$$Parcelable;

import org.parceler.IdentityCollection;

public final class PhotoRelationEntranceExtParamsParcelableCreator implements Parcelable.Creator<PhotoRelationEntrance$PhotoRelationEntranceExtParams$$Parcelable> {
    @Override
    public PhotoRelationEntrance$PhotoRelationEntranceExtParams$$Parcelable createFromParcel(Parcel parcel) {
        // Each call creates a new IdentityCollection, so nothing held by it carries over between reads.
        return new PhotoRelationEntrance$PhotoRelationEntranceExtParams$$Parcelable(com.kuaishou.android.model.mix.PhotoRelationEntrance$PhotoRelationEntranceExtParams$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public PhotoRelationEntrance$PhotoRelationEntranceExtParams$$Parcelable[] newArray(int i) {
        // Slots start null, and a negative length throws NegativeArraySizeException.
        return new PhotoRelationEntrance$PhotoRelationEntranceExtParams$$Parcelable[i];
    }
}
