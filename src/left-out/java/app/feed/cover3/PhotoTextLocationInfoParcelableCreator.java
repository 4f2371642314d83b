package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PhotoTextLocationInfo$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * Rebuilds a PhotoTextLocationInfo$$Parcelable from a Parcel.
 */
public final class PhotoTextLocationInfoParcelableCreator implements Parcelable.Creator<PhotoTextLocationInfo$$Parcelable> {
    @Override
    public PhotoTextLocationInfo$$Parcelable createFromParcel(Parcel parcel) {
        // Each call creates a new IdentityCollection, so nothing held by it carries over between reads.
        return new PhotoTextLocationInfo$$Parcelable(PhotoTextLocationInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    @Override
    public PhotoTextLocationInfo$$Parcelable[] newArray(int i) {
        return new PhotoTextLocationInfo$$Parcelable[i];
    }
}
