package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.UserRelationTag$$Parcelable;

import org.parceler.IdentityCollection;

public final class UserRelationTagCreator implements Parcelable.Creator<UserRelationTag$$Parcelable>
{
  @Override
  public final UserRelationTag$$Parcelable createFromParcel(Parcel parcel)
  {
    // A fresh IdentityCollection goes into every read, so nothing is reused across separate parcels.
    return new UserRelationTag$$Parcelable(UserRelationTag$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final UserRelationTag$$Parcelable[] newArray(int size)
  {
    return new UserRelationTag$$Parcelable[size];
  }
}
