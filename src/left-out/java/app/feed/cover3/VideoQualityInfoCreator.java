/*
 * Implements Parcelable.Creator for VideoQualityInfo$$Parcelable, turning parcel data back into a
 * wrapper through the static read.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.VideoQualityInfo$$Parcelable;

import org.parceler.IdentityCollection;

public final class VideoQualityInfoCreator implements Parcelable.Creator<VideoQualityInfo$$Parcelable>
{
  @Override
  public final VideoQualityInfo$$Parcelable createFromParcel(Parcel parcel)
  {
    return new VideoQualityInfo$$Parcelable(VideoQualityInfo$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final VideoQualityInfo$$Parcelable[] newArray(int size)
  {
    // Slots start null and are filled by the Parcel; a negative size throws
    // NegativeArraySizeException.
    return new VideoQualityInfo$$Parcelable[size];
  }
}
