package com.velbeno.patch.log;

import android.content.Context;
import android.util.Log;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The patch process's reporter: besides the default handling it keeps the text of a patch
 * exception in a file, which MainProcessResultService reads (and clears) with the result.
 */
public class PatchProcessPatchReporter extends DefaultPatchReporter {

  private static final String EXCEPTION_FILE = "tinker_patch_exception";

  public PatchProcessPatchReporter(Context context) {
    super(context);
  }

  @Override
  public void onPatchException(File patchFile, Throwable e) {
    super.onPatchException(patchFile, e);
    try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), EXCEPTION_FILE))) {
      out.write(Log.getStackTraceString(e).getBytes(StandardCharsets.UTF_8));
    } catch (IOException ignored) {
    }
  }

  /** The exception text the patch process kept, or "" when there is none. */
  public static String readPatchException(Context context) {
    File file = new File(context.getFilesDir(), EXCEPTION_FILE);
    if (!file.exists()) {
      return "";
    }
    byte[] data = new byte[(int) file.length()];
    try (FileInputStream in = new FileInputStream(file)) {
      int read = in.read(data);
      return read > 0 ? new String(data, 0, read, StandardCharsets.UTF_8) : "";
    } catch (IOException e) {
      return "";
    } finally {
      file.delete();
    }
  }
}
