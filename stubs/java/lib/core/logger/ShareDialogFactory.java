// Stands in for the log SDK's Parcelable creator of KwaiLog.LogInfo (records sent to the log process).
package lib.core.logger;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.logger.KwaiLog;

public class ShareDialogFactory implements Parcelable.Creator<KwaiLog.LogInfo> {
  @Override
  public KwaiLog.LogInfo createFromParcel(Parcel in) {
    return new KwaiLog.LogInfo(in);
  }

  @Override
  public KwaiLog.LogInfo[] newArray(int size) {
    return new KwaiLog.LogInfo[size];
  }
}
