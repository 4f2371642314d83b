package com.tencent.mmkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.init.tasks.MmkvInitializer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The MMKV start task opens the file-backed stand-in; what a store holds survives a reopen from disk. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MmkvTest {
  @Test
  public void initTaskThenValuesPersist() {
    Application app = RuntimeEnvironment.getApplication();
    new MmkvInitializer().execute(app);
    assertTrue(MMKV.getRootDir().startsWith(app.getFilesDir().getAbsolutePath()));

    MMKV kv = MMKV.mmkvWithID("globalKey", MMKV.MULTI_PROCESS_MODE);
    kv.putString("name", "hlg").putBoolean("ONLINE_SERVER", false).putFloat("f", 1.5f);
    kv.putInt("n", 3).commit();

    // Forget the open instances: a fresh one reads the file.
    ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(MMKV.class, "instances").clear();
    MMKV again = MMKV.mmkvWithID("globalKey", MMKV.MULTI_PROCESS_MODE);
    assertEquals("hlg", again.getString("name", ""));
    assertEquals(false, again.getBoolean("ONLINE_SERVER", true));
    assertEquals(1.5f, again.getFloat("f", 0f), 0f);
    assertEquals(3, again.getInt("n", 0));
    again.remove("n");
    assertEquals(7, again.getInt("n", 7));
  }
}
