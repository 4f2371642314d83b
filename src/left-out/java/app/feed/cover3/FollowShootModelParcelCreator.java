package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.FollowShootModel$$Parcelable;

import org.parceler.IdentityCollection;

public final class FollowShootModelParcelCreator implements Parcelable.Creator<FollowShootModel$$Parcelable> {

    @Override
    public FollowShootModel$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the FollowShootModel and wraps it again, with a new IdentityCollection for every call.
        return new FollowShootModel$$Parcelable(FollowShootModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public FollowShootModel$$Parcelable[] newArray(int size) {
        return new FollowShootModel$$Parcelable[size];
    }
}
