package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PhotoRelationEntrance$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * Rebuilds a PhotoRelationEntrance$$Parcelable from a Parcel.
 */
public final class PhotoRelationEntranceParcelableCreator implements Parcelable.Creator<PhotoRelationEntrance$$Parcelable> {
    @Override
    public PhotoRelationEntrance$$Parcelable createFromParcel(Parcel parcel) {
        // Each call creates a new IdentityCollection, so nothing held by it carries over between reads.
        return new PhotoRelationEntrance$$Parcelable(PhotoRelationEntrance$$Parcelable.read(parcel, new IdentityCollection()));
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    @Override
    public PhotoRelationEntrance$$Parcelable[] newArray(int i) {
        return new PhotoRelationEntrance$$Parcelable[i];
    }
}
