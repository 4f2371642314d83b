package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.SeriesMeta$$Parcelable;

import org.parceler.IdentityCollection;

public final class SeriesMetaParcelCreator implements Parcelable.Creator<SeriesMeta$$Parcelable> {

    @Override
    public SeriesMeta$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the SeriesMeta and wraps it again; each read gets its own new IdentityCollection.
        return new SeriesMeta$$Parcelable(SeriesMeta$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public SeriesMeta$$Parcelable[] newArray(int size) {
        return new SeriesMeta$$Parcelable[size];
    }
}
