/*
 * Checks that an empty theme folder is refilled from the bundled theme_origin.zip. The test zips a
 * theme.json in memory and stores that zip as assets/theme_origin.zip inside a temporary apk. It
 * then serves the apk through an AssetManager returned by a ContextWrapper placed in the static
 * GlobalConfig.CONTEXT. Finally it creates the empty theme_origin folder, runs
 * PhotoMovieUtils.checkDordaRexStyleFile, and expects theme.json unpacked there.
 */
package com.velbeno.gifshow.v3;

import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import app.cache.dir.AppDirManager;
import com.velbeno.utility.GlobalConfig;
import com.velbeno.utility.singleton.Singleton;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The original theme's files are unpacked from theme_origin.zip into the theme folder. */
@RunWith(RobolectricTestRunner.class)
public class PhotoMovieUtilsTest {
  /** A theme folder that an earlier failed unpack left empty is unpacked again. */
  @Test
  public void emptyThemeDirectoryIsExtractedAgain() throws Exception {
    // The inner zip is built in memory so its bytes can be written as one entry of the outer apk.
    ByteArrayOutputStream theme = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(theme)) {
      zip.putNextEntry(new ZipEntry("theme.json"));
      zip.write("{}".getBytes("UTF-8"));
    }
    File apk = File.createTempFile("assets", ".apk");
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
      zip.putNextEntry(new ZipEntry("assets/theme_origin.zip"));
      zip.write(theme.toByteArray());
    }
    AssetManager assets = new AssetManager();
    assets.addAssetPath(apk.getPath());
    // Overriding getAssets makes any read of assets through GlobalConfig.CONTEXT see the temporary
    // apk; the static field stays set after the test.
    GlobalConfig.CONTEXT = new ContextWrapper(RuntimeEnvironment.getApplication()) {
      @Override
      public AssetManager getAssets() {
        return assets;
      }
    };
    File dir = new File(Singleton.get(AppDirManager.class).getRootSubDir("theme_resource"), "theme_origin");
    // Creating the folder empty is the case under test: a folder that exists but holds no files.
    dir.mkdirs();

    PhotoMovieUtils.checkDordaRexStyleFile();

    assertTrue(new File(dir, "theme.json").exists());
  }
}
