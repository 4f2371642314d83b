package com.velbeno.gifshow.widget;

import android.view.View;
import android.view.ViewStub;

/**
 * Finds views inside a ViewStub of a root view, inflating the stub on the first look-up. Several
 * holders may name the same stub: given the id the inflated layout takes, a holder whose stub was
 * already inflated by another finds that layout instead.
 */
public class ViewStubInflater2 {

  private final int mStubId;
  private final int mInflatedId;
  private View mRootView;
  private View mInflated;

  public ViewStubInflater2(int stubId) {
    this(stubId, View.NO_ID);
  }

  public ViewStubInflater2(int stubId, int inflatedId) {
    mStubId = stubId;
    mInflatedId = inflatedId;
  }

  public void setRootView(View rootView) {
    mRootView = rootView;
    mInflated = null;
  }

  /** The view of that id in the inflated layout (the layout itself for its own id); null without a root. */
  public View getView(int id) {
    View inflated = getInflatedView();
    return inflated == null ? null : inflated.findViewById(id);
  }

  private View getInflatedView() {
    if (mInflated != null || mRootView == null) {
      return mInflated;
    }
    if (mInflatedId != View.NO_ID) {
      mInflated = mRootView.findViewById(mInflatedId);
    }
    if (mInflated == null) {
      View stub = mRootView.findViewById(mStubId);
      if (stub instanceof ViewStub) {
        if (mInflatedId != View.NO_ID) {
          ((ViewStub) stub).setInflatedId(mInflatedId);
        }
        mInflated = ((ViewStub) stub).inflate();
      }
    }
    return mInflated;
  }
}
