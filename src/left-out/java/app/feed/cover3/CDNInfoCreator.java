package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.ImageMeta$CDNInfo$$Parcelable;

import org.parceler.IdentityCollection;

public final class CDNInfoCreator implements Parcelable.Creator<ImageMeta$CDNInfo$$Parcelable>
{
  /**
   * Builds the wrapper from one read pass. A fresh IdentityCollection on each call keeps separate parcels from
   * sharing one.
   */
  @Override
  public final ImageMeta$CDNInfo$$Parcelable createFromParcel(Parcel parcel)
  {
    return new ImageMeta$CDNInfo$$Parcelable(ImageMeta$CDNInfo$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final ImageMeta$CDNInfo$$Parcelable[] newArray(int size)
  {
    return new ImageMeta$CDNInfo$$Parcelable[size];
  }
}
