/*
 * Routes native library loading through a replaceable JniLibLoader held in a volatile static
 * field. setLoader ignores null, initContext hands a Context to whichever loader is current, and
 * loadLibrary2 delegates to it. The default ContextJniLoader loads through LibraryLoader once it
 * has a context and through System.loadLibrary before that, so the loader is set before the
 * context, as CapturePlatform does.
 */
package capture.jni;

import android.content.Context;

import app.nativelib.loader.LibraryLoader;

public class JniLoader {
  // native library loading can be replaced via setLoader
  public static volatile JniLibLoader loader = new ContextJniLoader();


  public interface JniLibLoader {
    void loadLibrary(String libName);

    void setContext(Context context);
  }

  public static void initContext(Context context) {
    loader.setContext(context);
  }

  public static void setLoader(JniLibLoader jniLibLoader) {
    if (jniLibLoader != null) {
      loader = jniLibLoader;
    }
  }

  public static void loadLibrary2(String libName) {
    loader.loadLibrary(libName);
  }

  public static class ContextJniLoader implements JniLibLoader {

    public Context context;

    @Override
    public void loadLibrary(String libName) {
      Context current = context;
      if (current != null) {
        LibraryLoader.load(current, libName);
      } else {
        System.loadLibrary(libName);
      }
    }

    @Override
    public void setContext(Context context) {
      this.context = context;
    }
  }
}
