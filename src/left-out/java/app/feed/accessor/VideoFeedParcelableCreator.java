/*
 * Creator for VideoFeed$$Parcelable that decodes a parcel into the wrapped model; newArray returns
 * an array of the requested size filled with null.
 */
package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.VideoFeed$$Parcelable;

import org.parceler.IdentityCollection;

public final class VideoFeedParcelableCreator implements Parcelable.Creator<VideoFeed$$Parcelable> {
    @Override
    public VideoFeed$$Parcelable createFromParcel(Parcel parcel) {
        // Reference tracking is scoped to this read by passing a fresh IdentityCollection.
        return new VideoFeed$$Parcelable(VideoFeed$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public VideoFeed$$Parcelable[] newArray(int size) {
        return new VideoFeed$$Parcelable[size];
    }
}
