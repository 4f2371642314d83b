// Stands in for the attribute host of the maker's layout-to-code library (ax2c, not served): one set
// of view attributes that code generated from a layout applies to a view.
package com.kuaishou.ax2c;

import android.view.View;

public interface IAttrHost {

  /** Sets this host's attributes on the view. */
  void apply(View view);
}
