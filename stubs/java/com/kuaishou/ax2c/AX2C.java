// Stand-in for the AX2C layout-to-code inflater (not served): inflates the layout resource itself.
package com.kuaishou.ax2c;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AX2C {
  private final Context mContext;

  public AX2C(Context context) {
    mContext = context;
  }

  public View inflateSync(int layoutResId, ViewGroup root, boolean attachToRoot) {
    return LayoutInflater.from(mContext).inflate(layoutResId, root, attachToRoot);
  }
}
