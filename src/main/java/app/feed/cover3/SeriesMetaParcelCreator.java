package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.SeriesMeta$$Parcelable;

import t.g.a_2;

public final class SeriesMetaParcelCreator implements Parcelable.Creator<SeriesMeta$$Parcelable> {

    @Override
    public SeriesMeta$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the SeriesMeta and wraps it again; each read gets its own new a_2.
        return new SeriesMeta$$Parcelable(SeriesMeta$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public SeriesMeta$$Parcelable[] newArray(int size) {
        return new SeriesMeta$$Parcelable[size];
    }
}
