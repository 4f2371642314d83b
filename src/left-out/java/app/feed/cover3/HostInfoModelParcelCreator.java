package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.HostInfoModel$$Parcelable;

import org.parceler.IdentityCollection;

public final class HostInfoModelParcelCreator implements Parcelable.Creator<HostInfoModel$$Parcelable> {

    @Override
    public HostInfoModel$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the HostInfoModel, then wraps it again, with a new IdentityCollection for every call.
        return new HostInfoModel$$Parcelable(HostInfoModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public HostInfoModel$$Parcelable[] newArray(int size) {
        return new HostInfoModel$$Parcelable[size];
    }
}
