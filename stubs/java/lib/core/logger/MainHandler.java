// Stands in for the log SDK's main-thread handler (KwaiLog posts upload callbacks on it).
package lib.core.logger;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
  public MainHandler(Looper looper) {
    super(looper);
  }
}
