/*
 * Calls CapturePlatform.init with a recording JniLibLoader and checks that the application context
 * reached it and that three libraries were loaded through it.
 */
package capture.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first init hands the context to the loader it is given, which then loads the libraries. */
@RunWith(RobolectricTestRunner.class)
public class CapturePlatformTest {
  @Test
  public void suppliedLoaderGetsTheContext() {
    Application app = RuntimeEnvironment.getApplication();
    Context[] given = new Context[1];
    List<String> loaded = new ArrayList<>();
    // Reset because init acts only on the first call. A flag left true by an earlier test would
    // skip the loader entirely.
    CapturePlatform.isJniInited = false;

    CapturePlatform.init(app, new JniLoader.JniLibLoader() {
      @Override public void loadLibrary(String libName) { loaded.add(libName); }
      @Override public void setContext(Context context) { given[0] = context; }
    });

    assertSame(app, given[0]);
    assertEquals(3, loaded.size());
  }
}
