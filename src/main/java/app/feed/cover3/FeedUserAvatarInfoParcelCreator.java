package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.FeedUserAvatarInfo$$Parcelable;

import t.g.a_2;

public final class FeedUserAvatarInfoParcelCreator implements Parcelable.Creator<FeedUserAvatarInfo$$Parcelable> {

    @Override
    public FeedUserAvatarInfo$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the avatar info model and wraps it again, with a new a_2 for every single call.
        return new FeedUserAvatarInfo$$Parcelable(FeedUserAvatarInfo$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public FeedUserAvatarInfo$$Parcelable[] newArray(int size) {
        return new FeedUserAvatarInfo$$Parcelable[size];
    }
}
