package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.HyperTag$$Parcelable;

import t.g.a_2;

public final class HyperTagParcelCreator implements Parcelable.Creator<HyperTag$$Parcelable> {

    @Override
    public HyperTag$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the HyperTag and wraps it again; each read gets its own new a_2.
        return new HyperTag$$Parcelable(HyperTag$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public HyperTag$$Parcelable[] newArray(int size) {
        return new HyperTag$$Parcelable[size];
    }
}
