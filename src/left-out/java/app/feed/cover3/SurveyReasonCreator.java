/*
 * Restores SurveyReason$$Parcelable wrappers from a Parcel through the wrapper's static read, as
 * Android's Parcelable.Creator requires.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.SurveyReason$$Parcelable;

import org.parceler.IdentityCollection;

public final class SurveyReasonCreator implements Parcelable.Creator<SurveyReason$$Parcelable>
{
  @Override
  public final SurveyReason$$Parcelable createFromParcel(Parcel parcel)
  {
    // A new IdentityCollection per call keeps reference tracking local to this parcel.
    return new SurveyReason$$Parcelable(SurveyReason$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final SurveyReason$$Parcelable[] newArray(int size)
  {
    return new SurveyReason$$Parcelable[size];
  }
}
