package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.QComment$$Parcelable;

import org.parceler.IdentityCollection;

public final class QCommentParcelCreator implements Parcelable.Creator<QComment$$Parcelable> {

    @Override
    public QComment$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the QComment and wraps it again; each read gets its own new IdentityCollection.
        return new QComment$$Parcelable(QComment$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public QComment$$Parcelable[] newArray(int size) {
        return new QComment$$Parcelable[size];
    }
}
