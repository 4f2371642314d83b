/*
 * Rebuilds a parcelled CategoryFeed wrapper for Android's Parcelable machinery. createFromParcel
 * reads the feed with a fresh Parceler IdentityCollection, and newArray allocates a typed array of
 * the requested size.
 */
package app.feed.mapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.model.CategoryFeed$$Parcelable;

import org.parceler.IdentityCollection;

public final class CategoryFeedCreator implements Parcelable.Creator<CategoryFeed$$Parcelable> {
    @Override
    public CategoryFeed$$Parcelable createFromParcel(Parcel parcel) {
        return new CategoryFeed$$Parcelable(CategoryFeed$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public CategoryFeed$$Parcelable[] newArray(int size) {
        return new CategoryFeed$$Parcelable[size];
    }
}
