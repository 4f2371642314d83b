package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.FeedUserAvatarInfo$$Parcelable;

import org.parceler.IdentityCollection;

public final class FeedUserAvatarInfoParcelCreator implements Parcelable.Creator<FeedUserAvatarInfo$$Parcelable> {

    @Override
    public FeedUserAvatarInfo$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the avatar info model and wraps it again, with a new IdentityCollection for every single call.
        return new FeedUserAvatarInfo$$Parcelable(FeedUserAvatarInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public FeedUserAvatarInfo$$Parcelable[] newArray(int size) {
        return new FeedUserAvatarInfo$$Parcelable[size];
    }
}
