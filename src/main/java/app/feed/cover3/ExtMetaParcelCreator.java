package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.ExtMeta$$Parcelable;

import t.g.a_2;

public final class ExtMetaParcelCreator implements Parcelable.Creator<ExtMeta$$Parcelable> {

    @Override
    public ExtMeta$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the ExtMeta and wraps it again; each read gets its own new a_2.
        return new ExtMeta$$Parcelable(ExtMeta$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public ExtMeta$$Parcelable[] newArray(int size) {
        return new ExtMeta$$Parcelable[size];
    }
}
