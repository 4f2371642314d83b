package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.ExtMeta$$Parcelable;

import org.parceler.IdentityCollection;

public final class ExtMetaParcelCreator implements Parcelable.Creator<ExtMeta$$Parcelable> {

    @Override
    public ExtMeta$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the ExtMeta and wraps it again; each read gets its own new IdentityCollection.
        return new ExtMeta$$Parcelable(ExtMeta$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ExtMeta$$Parcelable[] newArray(int size) {
        return new ExtMeta$$Parcelable[size];
    }
}
