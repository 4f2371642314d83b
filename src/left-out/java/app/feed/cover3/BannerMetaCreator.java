package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.BannerMeta$$Parcelable;

import org.parceler.IdentityCollection;

public final class BannerMetaCreator implements Parcelable.Creator<BannerMeta$$Parcelable>
{
  /**
   * Each parcel gets a new IdentityCollection, so reads never share one between calls.
   */
  @Override
  public final BannerMeta$$Parcelable createFromParcel(Parcel parcel)
  {
    return new BannerMeta$$Parcelable(BannerMeta$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final BannerMeta$$Parcelable[] newArray(int size)
  {
    return new BannerMeta$$Parcelable[size];
  }
}
