/*
 * Acts as the Parcelable.Creator for TagItem$$Parcelable, decoding one tag per createFromParcel
 * call and allocating arrays when typed arrays are read.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.TagItem$$Parcelable;

import org.parceler.IdentityCollection;

public final class TagItemCreator implements Parcelable.Creator<TagItem$$Parcelable>
{
  @Override
  public final TagItem$$Parcelable createFromParcel(Parcel parcel)
  {
    // Wraps whatever read returns, with a new IdentityCollection created for every parcel.
    return new TagItem$$Parcelable(TagItem$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final TagItem$$Parcelable[] newArray(int size)
  {
    // The returned slots hold null until the Parcel fills them, and a negative size throws
    // NegativeArraySizeException.
    return new TagItem$$Parcelable[size];
  }
}
