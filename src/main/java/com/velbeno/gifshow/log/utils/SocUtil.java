/*
 * Finds the SoC name by running libcpu-info.so from the app's native library directory as a
 * process and parsing the first line it prints, falling back to UNKNOWN.
 */
package com.velbeno.gifshow.log.utils;

import android.content.Context;

import com.velbeno.utility.CloseableUtil;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public final class SocUtil {

  public static final String UNKNOWN = "UNKNOWN";

  /**
   * 运行 native 目录下的 libcpu-info.so，取其首行输出中 ":" 之后的内容作为 SoC 名称
   */
  @NonNull
  public static String getSocName(Context context) {
    if (context == null) {
      return UNKNOWN;
    }

    final File nativeLibDir = new File(context.getApplicationInfo().nativeLibraryDir);
    final File libSocName = new File(nativeLibDir, "libcpu-info.so");

    Process process = null;
    BufferedReader reader = null;
    try {
      process = Runtime.getRuntime().exec(libSocName.getAbsolutePath());
      reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
      String line = reader.readLine();
      if (line == null) {
        return UNKNOWN;
      }
      // Takes the trimmed text after the first colon, so "Hardware : Abc" yields "Abc". A line
      // without a colon, or an IOException, ends at UNKNOWN.
      final int idx = line.indexOf(":");
      if (idx >= 0 && idx < line.length()) {
        return line.substring(idx + 1).trim();
      }
    } catch (IOException ignored) {
    } finally {
      // Runs on every exit, including the early returns.
      if (process != null) {
        process.destroy();
      }
      CloseableUtil.closeQuietly(reader);
    }

    return UNKNOWN;
  }
}
