package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.QRecoTag$$Parcelable;

import org.parceler.IdentityCollection;

public final class QRecoTagParcelCreator implements Parcelable.Creator<QRecoTag$$Parcelable> {

    @Override
    public QRecoTag$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the QRecoTag and wraps it again; each read gets its own new IdentityCollection.
        return new QRecoTag$$Parcelable(QRecoTag$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public QRecoTag$$Parcelable[] newArray(int size) {
        return new QRecoTag$$Parcelable[size];
    }
}
