package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.ImageFeed$$Parcelable;

import org.parceler.IdentityCollection;

public final class ImageFeedParcelableCreator implements Parcelable.Creator<ImageFeed$$Parcelable> {
    @Override
    public ImageFeed$$Parcelable createFromParcel(Parcel parcel) {
        // A new IdentityCollection goes into every read, so calls do not share one.
        return new ImageFeed$$Parcelable(ImageFeed$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ImageFeed$$Parcelable[] newArray(int i) {
        // Returns an array of nulls of length i.
        return new ImageFeed$$Parcelable[i];
    }
}
