package app.cache.dir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import com.velbeno.utility.GlobalConfig;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts from the manifest: MainAppLike has the dir manager resolve the storage root and
 * hands it to GlobalConfig (GlobalConfigModule's step). Without the app's public folder the root is
 * the private external files dir; once the public folder exists, the root is that folder and what
 * the files dir held moves into it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRootDirTest {

  @Test
  public void startSetsTheRootDirAndAPublicFolderTakesOverTheFiles() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File root = GlobalConfig.sRoot;
    assertNotNull("the start set the root dir", root);
    assertTrue(root.isDirectory());
    assertEquals(app.getExternalFilesDir(null).getCanonicalPath(), root.getCanonicalPath());

    File old = new File(app.getExternalFilesDir(null), "probe.txt");
    Files.write(old.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
    File publicFolder = new File(Environment.getExternalStorageDirectory(), "Before");
    assertTrue(publicFolder.mkdirs() || publicFolder.isDirectory());

    AppDirManager manager = new AppDirManager();
    assertEquals(publicFolder, manager.getRootDirCompat());
    File moved = new File(publicFolder, "probe.txt");
    // the files are moved in the background
    for (int i = 0; i < 1200 && (!moved.exists() || old.exists()); i++) {
      Thread.sleep(50);
    }
    assertTrue(moved.exists());
    assertEquals("kept", new String(Files.readAllBytes(moved.toPath()), StandardCharsets.UTF_8));
    assertFalse(old.exists());
  }
}
