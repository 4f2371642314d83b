package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.TagItem$$Parcelable;

import t.g.a_2;

public final class TagItemCreator implements Parcelable.Creator<TagItem$$Parcelable>
{
  @Override
  public final TagItem$$Parcelable createFromParcel(Parcel parcel)
  {
    // Wraps whatever read returns, with a new a_2 created for every parcel.
    return new TagItem$$Parcelable(TagItem$$Parcelable.read(parcel, new a_2()));
  }
  
  @Override
  public final TagItem$$Parcelable[] newArray(int size)
  {
    return new TagItem$$Parcelable[size];
  }
}
