/*
 * Implements Parcelable.Creator for ImageMeta$SinglePicture$$Parcelable, rebuilding one picture
 * per call from the parcel position through the static read.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.ImageMeta$SinglePicture$$Parcelable;

import org.parceler.IdentityCollection;

public final class SinglePictureCreator implements Parcelable.Creator<ImageMeta$SinglePicture$$Parcelable>
{
  @Override
  public final ImageMeta$SinglePicture$$Parcelable createFromParcel(Parcel parcel)
  {
    return new ImageMeta$SinglePicture$$Parcelable(ImageMeta$SinglePicture$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final ImageMeta$SinglePicture$$Parcelable[] newArray(int size)
  {
    // Gives size empty slots for the Parcel to fill; zero is allowed and negative throws.
    return new ImageMeta$SinglePicture$$Parcelable[size];
  }
}
