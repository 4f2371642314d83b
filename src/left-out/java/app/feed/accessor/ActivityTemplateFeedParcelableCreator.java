/*
 * Recreates an ActivityTemplateFeed$$Parcelable from a Parcel and allocates arrays of that type,
 * so Android can rebuild the wrapper after it has been parcelled.
 */
package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.ActivityTemplateFeed$$Parcelable;

import org.parceler.IdentityCollection;

public final class ActivityTemplateFeedParcelableCreator implements Parcelable.Creator<ActivityTemplateFeed$$Parcelable> {
    @Override
    public ActivityTemplateFeed$$Parcelable createFromParcel(Parcel parcel) {
        // Each read gets a fresh IdentityCollection, so shared references are resolved only within
        // this one parcel.
        return new ActivityTemplateFeed$$Parcelable(ActivityTemplateFeed$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ActivityTemplateFeed$$Parcelable[] newArray(int size) {
        return new ActivityTemplateFeed$$Parcelable[size];
    }
}
