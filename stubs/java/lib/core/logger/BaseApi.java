// Stands in for the log SDK's listener of remote-config upload tasks: the result is only logged.
package lib.core.logger;

import android.util.Log;

public class BaseApi implements UploadListener {
  @Override
  public void onProgress(long progress, long total) {
  }

  @Override
  public void onSuccess() {
    Log.i("KwaiLog", "upload task done");
  }

  @Override
  public void onError(int errorCode, String errorMsg) {
    Log.w("KwaiLog", "upload task failed: " + errorCode + " " + errorMsg);
  }
}
