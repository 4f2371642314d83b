/*
 * Runs capture native setup once: installs the loader, gives it the context, then loads
 * c++_shared, visionengine and kscapekitjni in that order. The flag is set only after all three
 * loads return, so later calls just log and return.
 */
package capture.jni;

import android.content.Context;

import com.kwai.kscapekit.logger.KSCAPELogger;

public class CapturePlatform {

  public static boolean isJniInited;

  public static void init(Context context, JniLoader.JniLibLoader loader) {
    if (isJniInited) {
      KSCAPELogger.info("KSCAPEUtils","initJni already isJniInited");
      return;
    }
    JniLoader.setLoader(loader);
    JniLoader.initContext(context);
    JniLoader.loadLibrary2("c++_shared");
    JniLoader.loadLibrary2("visionengine");
    JniLoader.loadLibrary2("kscapekitjni");
    isJniInited = true;
  }
}
