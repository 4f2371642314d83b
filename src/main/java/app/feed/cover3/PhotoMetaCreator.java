package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PhotoMeta$$Parcelable;

import t.g.a_2;

public final class PhotoMetaCreator implements Parcelable.Creator<PhotoMeta$$Parcelable>
{
  /**
   * Reads one PhotoMeta$$Parcelable from the current position, with a new a_2 for this call.
   */
  @Override
  public final PhotoMeta$$Parcelable createFromParcel(Parcel parcel)
  {
    return new PhotoMeta$$Parcelable(PhotoMeta$$Parcelable.read(parcel, new a_2()));
  }
  
  @Override
  public final PhotoMeta$$Parcelable[] newArray(int size)
  {
    return new PhotoMeta$$Parcelable[size];
  }
}
