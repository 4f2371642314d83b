package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.ShareToFollowModel$$Parcelable;

import t.g.a_2;

public final class ShareToFollowModelParcelCreator implements Parcelable.Creator<ShareToFollowModel$$Parcelable> {

    @Override
    public ShareToFollowModel$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the ShareToFollowModel and wraps it again, with a new a_2 for every single call.
        return new ShareToFollowModel$$Parcelable(ShareToFollowModel$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public ShareToFollowModel$$Parcelable[] newArray(int size) {
        return new ShareToFollowModel$$Parcelable[size];
    }
}
