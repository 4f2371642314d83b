// Stands in for the attribute helper that the maker's layout-to-code library (ax2c, not served)
// generates: applies attribute hosts to a view, in order.
package x2c.attr.host.util;

import android.view.View;

import com.kuaishou.ax2c.IAttrHost;

public final class Companion {

  private Companion() {
  }

  public static void applyAttrs(View view, IAttrHost... hosts) {
    if (hosts == null) {
      return;
    }
    for (IAttrHost host : hosts) {
      if (host != null) {
        host.apply(view);
      }
    }
  }
}
