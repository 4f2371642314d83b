package g.k.d.k;

import android.net.Uri;

import com.facebook.common.util.UriUtil;

import java.io.File;

/** Fresco's UriUtil under the code's short names: a(file) is getUriForFile, a(string) parseUriOrNull. */
public final class f_2 {

  private f_2() {
  }

  public static Uri a(File file) {
    return UriUtil.getUriForFile(file);
  }

  public static Uri a(String uriAsString) {
    return UriUtil.parseUriOrNull(uriAsString);
  }
}
