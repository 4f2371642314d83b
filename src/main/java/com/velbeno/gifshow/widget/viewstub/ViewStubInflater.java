package com.velbeno.gifshow.widget.viewstub;

import android.view.View;
import android.view.ViewStub;

/** Inflates a ViewStub on the first look-up of a view inside it, then finds views in what it inflated. */
public class ViewStubInflater {

  private final ViewStub mViewStub;
  private View mInflated;

  public ViewStubInflater(ViewStub viewStub) {
    mViewStub = viewStub;
  }

  public boolean isInflated() {
    return mInflated != null;
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T id(int id) {
    if (mInflated == null) {
      mInflated = mViewStub.inflate();
    }
    return (T) mInflated.findViewById(id);
  }
}
