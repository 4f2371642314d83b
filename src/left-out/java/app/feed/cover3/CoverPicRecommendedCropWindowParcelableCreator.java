/*
 * Lets Android rebuild CoverPicRecommendedCropWindow$$Parcelable wrappers from a Parcel. The model
 * is decoded by the wrapper's static read method and then placed in a new wrapper.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.CoverPicRecommendedCropWindow$$Parcelable;

import org.parceler.IdentityCollection;

public final class CoverPicRecommendedCropWindowParcelableCreator implements Parcelable.Creator<CoverPicRecommendedCropWindow$$Parcelable> {
    @Override
    public CoverPicRecommendedCropWindow$$Parcelable createFromParcel(Parcel parcel) {
        // Each call creates a new IdentityCollection, so nothing held by it carries over between reads.
        return new CoverPicRecommendedCropWindow$$Parcelable(com.kuaishou.android.model.mix.CoverPicRecommendedCropWindow$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public CoverPicRecommendedCropWindow$$Parcelable[] newArray(int i) {
        // Java fills the new array with nulls, and a negative length throws
        // NegativeArraySizeException.
        return new CoverPicRecommendedCropWindow$$Parcelable[i];
    }
}
