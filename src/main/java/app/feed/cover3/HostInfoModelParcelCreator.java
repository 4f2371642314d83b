package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.HostInfoModel$$Parcelable;

import t.g.a_2;

public final class HostInfoModelParcelCreator implements Parcelable.Creator<HostInfoModel$$Parcelable> {

    @Override
    public HostInfoModel$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the HostInfoModel, then wraps it again, with a new a_2 for every call.
        return new HostInfoModel$$Parcelable(HostInfoModel$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public HostInfoModel$$Parcelable[] newArray(int size) {
        return new HostInfoModel$$Parcelable[size];
    }
}
