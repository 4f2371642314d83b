/*
 * Gives Android's Parcelable machinery a way to rebuild ArticleFeed$$Parcelable from a parcel and
 * to allocate typed arrays of it.
 */
package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.ArticleFeed$$Parcelable;

import org.parceler.IdentityCollection;

public final class ArticleFeedParcelableCreator implements Parcelable.Creator<ArticleFeed$$Parcelable> {
    @Override
    public ArticleFeed$$Parcelable createFromParcel(Parcel parcel) {
        // Reading goes through Parceler's static read with a fresh IdentityCollection, and the
        // decoded model is then wrapped.
        return new ArticleFeed$$Parcelable(ArticleFeed$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ArticleFeed$$Parcelable[] newArray(int size) {
        return new ArticleFeed$$Parcelable[size];
    }
}
