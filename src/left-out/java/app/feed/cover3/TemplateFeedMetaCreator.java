/*
 * Rebuilds TemplateFeedMeta$$Parcelable wrappers from a Parcel by delegating field decoding to the
 * wrapper's static read.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.TemplateFeedMeta$$Parcelable;

import org.parceler.IdentityCollection;

public final class TemplateFeedMetaCreator implements Parcelable.Creator<TemplateFeedMeta$$Parcelable>
{
  @Override
  public final TemplateFeedMeta$$Parcelable createFromParcel(Parcel parcel)
  {
    // The IdentityCollection made here tracks references only within this one read.
    return new TemplateFeedMeta$$Parcelable(TemplateFeedMeta$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final TemplateFeedMeta$$Parcelable[] newArray(int size)
  {
    return new TemplateFeedMeta$$Parcelable[size];
  }
}
