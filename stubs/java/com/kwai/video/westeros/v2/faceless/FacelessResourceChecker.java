// Stand-in for the effect renderer's beauty resource check (com.kwai.video.westeros.v2.faceless): a resource
// directory is valid when it exists and holds files.
package com.kwai.video.westeros.v2.faceless;

import java.io.File;

public final class FacelessResourceChecker {

  private FacelessResourceChecker() {
  }

  public static boolean isDirectoryValid(String path) {
    if (path == null || path.isEmpty()) {
      return false;
    }
    String[] names = new File(path).list();
    return names != null && names.length > 0;
  }
}
