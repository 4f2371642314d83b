package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.FollowingMomentUpdateInfo$$Parcelable;

import org.parceler.IdentityCollection;

public final class FollowingMomentUpdateInfoParcelCreator implements Parcelable.Creator<FollowingMomentUpdateInfo$$Parcelable> {

    @Override
    public FollowingMomentUpdateInfo$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the FollowingMomentUpdateInfo, then wraps it again. Every call builds its own IdentityCollection
        // instead of reusing one.
        return new FollowingMomentUpdateInfo$$Parcelable(FollowingMomentUpdateInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public FollowingMomentUpdateInfo$$Parcelable[] newArray(int size) {
        return new FollowingMomentUpdateInfo$$Parcelable[size];
    }
}
