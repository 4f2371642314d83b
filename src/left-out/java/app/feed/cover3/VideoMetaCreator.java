/*
 * Recreates VideoMeta$$Parcelable wrappers from a Parcel, with the static read doing the field
 * decoding for Android's Parcelable.Creator contract.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.VideoMeta$$Parcelable;

import org.parceler.IdentityCollection;

public final class VideoMetaCreator implements Parcelable.Creator<VideoMeta$$Parcelable>
{
  @Override
  public final VideoMeta$$Parcelable createFromParcel(Parcel parcel)
  {
    // Reading starts at the parcel's current position and uses its own IdentityCollection.
    return new VideoMeta$$Parcelable(VideoMeta$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final VideoMeta$$Parcelable[] newArray(int size)
  {
    return new VideoMeta$$Parcelable[size];
  }
}
