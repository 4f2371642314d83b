/*
 * Rebuilds PhotoRewardCollectStat$$Parcelable objects from a Parcel for Android. The static read
 * method decodes the model, and a fresh wrapper holds it.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PhotoRewardCollectStat$$Parcelable;

import org.parceler.IdentityCollection;

public final class PhotoRewardCollectStatParcelableCreator implements Parcelable.Creator<PhotoRewardCollectStat$$Parcelable> {
    @Override
    public PhotoRewardCollectStat$$Parcelable createFromParcel(Parcel parcel) {
        // Each call creates a new IdentityCollection, so nothing held by it carries over between reads.
        return new PhotoRewardCollectStat$$Parcelable(com.kuaishou.android.model.mix.PhotoRewardCollectStat$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public PhotoRewardCollectStat$$Parcelable[] newArray(int i) {
        // The array comes back full of nulls with length i, and a negative i throws
        // NegativeArraySizeException.
        return new PhotoRewardCollectStat$$Parcelable[i];
    }
}
