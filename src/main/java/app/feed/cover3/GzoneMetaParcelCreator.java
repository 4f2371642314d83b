package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.GzoneMeta$$Parcelable;

import t.g.a_2;

public final class GzoneMetaParcelCreator implements Parcelable.Creator<GzoneMeta$$Parcelable> {

    @Override
    public GzoneMeta$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the GzoneMeta and wraps it again; each read gets its own new a_2.
        return new GzoneMeta$$Parcelable(GzoneMeta$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public GzoneMeta$$Parcelable[] newArray(int size) {
        return new GzoneMeta$$Parcelable[size];
    }
}
