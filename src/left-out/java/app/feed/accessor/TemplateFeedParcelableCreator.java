/*
 * Acts as the Parcelable.Creator for TemplateFeed$$Parcelable: createFromParcel decodes the model
 * with TemplateFeed$$Parcelable.read and wraps it, while newArray sizes arrays for the platform.
 */
package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.TemplateFeed$$Parcelable;

import org.parceler.IdentityCollection;

public final class TemplateFeedParcelableCreator implements Parcelable.Creator<TemplateFeed$$Parcelable> {
    @Override
    public TemplateFeed$$Parcelable createFromParcel(Parcel parcel) {
        // Every read gets its own new IdentityCollection, never one shared across parcels.
        return new TemplateFeed$$Parcelable(TemplateFeed$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public TemplateFeed$$Parcelable[] newArray(int i) {
        // Slots start null; a negative length throws NegativeArraySizeException.
        return new TemplateFeed$$Parcelable[i];
    }
}
