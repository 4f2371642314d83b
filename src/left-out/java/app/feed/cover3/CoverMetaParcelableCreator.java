package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.CoverMeta$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * Rebuilds a CoverMeta$$Parcelable from a Parcel.
 */
public final class CoverMetaParcelableCreator implements Parcelable.Creator<CoverMeta$$Parcelable> {
    /**
     * The read must consume fields in the same order they were written.
     */
    @Override
    public CoverMeta$$Parcelable createFromParcel(Parcel parcel) {
        // Each call creates a new IdentityCollection, so nothing held by it carries over between reads.
        return new CoverMeta$$Parcelable(com.kuaishou.android.model.mix.CoverMeta$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public CoverMeta$$Parcelable[] newArray(int i) {
        return new CoverMeta$$Parcelable[i];
    }
}
