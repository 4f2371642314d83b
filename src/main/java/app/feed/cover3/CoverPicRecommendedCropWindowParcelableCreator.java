package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.CoverPicRecommendedCropWindow$$Parcelable;

import t.g.a_2;

/**
 * Rebuilds a CoverPicRecommendedCropWindow$$Parcelable from a Parcel.
 */
public final class CoverPicRecommendedCropWindowParcelableCreator implements Parcelable.Creator<CoverPicRecommendedCropWindow$$Parcelable> {
    @Override
    public CoverPicRecommendedCropWindow$$Parcelable createFromParcel(Parcel parcel) {
        // Each call creates a new a_2, so nothing held by it carries over between reads.
        return new CoverPicRecommendedCropWindow$$Parcelable(com.kuaishou.android.model.mix.CoverPicRecommendedCropWindow$$Parcelable.read(parcel, new a_2()));
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    @Override
    public CoverPicRecommendedCropWindow$$Parcelable[] newArray(int i) {
        return new CoverPicRecommendedCropWindow$$Parcelable[i];
    }
}
