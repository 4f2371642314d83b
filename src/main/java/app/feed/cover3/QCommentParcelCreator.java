package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.QComment$$Parcelable;

import t.g.a_2;

public final class QCommentParcelCreator implements Parcelable.Creator<QComment$$Parcelable> {

    @Override
    public QComment$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the QComment and wraps it again; each read gets its own new a_2.
        return new QComment$$Parcelable(QComment$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public QComment$$Parcelable[] newArray(int size) {
        return new QComment$$Parcelable[size];
    }
}
