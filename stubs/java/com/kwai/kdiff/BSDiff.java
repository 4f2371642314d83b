// Stand-in for the kdiff native library's BSDiff (com.kwai.kdiff, a JNI bspatch; no native code
// loads on a desktop JVM): patching is not available here, so every patch answers a failure code
// and the offline-package layer falls back to the full package download, as it does on any
// patch failure.
package com.kwai.kdiff;

public final class BSDiff {
  /** The code of a patch that succeeded. */
  public static final int a = 0;
  /** The code this stand-in answers: no patching engine. */
  public static final int UNAVAILABLE = -1;

  private BSDiff() {
  }

  public static int patch(String oldFile, String patchFile, String newFile) {
    return UNAVAILABLE;
  }
}
