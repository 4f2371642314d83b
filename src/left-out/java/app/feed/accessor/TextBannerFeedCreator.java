/*
 * Rebuilds a TextBannerFeed$$Parcelable from a Parcel and creates arrays of it, as
 * Parcelable.Creator requires.
 */
package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.TextBannerFeed$$Parcelable;

import org.parceler.IdentityCollection;

public final class TextBannerFeedCreator
    implements Parcelable.Creator<TextBannerFeed$$Parcelable>
{
    @Override
    public TextBannerFeed$$Parcelable createFromParcel(Parcel parcel) {
        // A new IdentityCollection per call keeps identity tracking local to this parcel.
        return new TextBannerFeed$$Parcelable(TextBannerFeed$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public TextBannerFeed$$Parcelable[] newArray(int size) {
        // The returned array holds only nulls until the caller fills it.
        return new TextBannerFeed$$Parcelable[size];
    }
}
