package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PhotoRewardCollectStat$$Parcelable;

import t.g.a_2;

/**
 * Rebuilds a PhotoRewardCollectStat$$Parcelable from a Parcel.
 */
public final class PhotoRewardCollectStatParcelableCreator implements Parcelable.Creator<PhotoRewardCollectStat$$Parcelable> {
    @Override
    public PhotoRewardCollectStat$$Parcelable createFromParcel(Parcel parcel) {
        // Each call creates a new a_2, so nothing held by it carries over between reads.
        return new PhotoRewardCollectStat$$Parcelable(com.kuaishou.android.model.mix.PhotoRewardCollectStat$$Parcelable.read(parcel, new a_2()));
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    @Override
    public PhotoRewardCollectStat$$Parcelable[] newArray(int i) {
        return new PhotoRewardCollectStat$$Parcelable[i];
    }
}
