package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PhotoMeta$$Parcelable;

import org.parceler.IdentityCollection;

public final class PhotoMetaCreator implements Parcelable.Creator<PhotoMeta$$Parcelable>
{
  /**
   * Reads one PhotoMeta$$Parcelable from the current position, with a new IdentityCollection for this call.
   */
  @Override
  public final PhotoMeta$$Parcelable createFromParcel(Parcel parcel)
  {
    return new PhotoMeta$$Parcelable(PhotoMeta$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final PhotoMeta$$Parcelable[] newArray(int size)
  {
    return new PhotoMeta$$Parcelable[size];
  }
}
