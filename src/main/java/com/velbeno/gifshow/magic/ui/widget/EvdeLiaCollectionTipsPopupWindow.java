package com.velbeno.gifshow.magic.ui.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zensarel.hlg.R;

/** The one-time guide bubble above the magic face panel that tells the user faces can be collected. */
public final class EvdeLiaCollectionTipsPopupWindow {

  /** Told of the bubble once it shows, so its owner can dismiss it later. */
  public interface OnShowListener {
    void onShow(PopupWindow popupWindow);
  }

  private EvdeLiaCollectionTipsPopupWindow() {
  }

  public static void show(View anchor, OnShowListener listener) {
    TextView tips = new TextView(anchor.getContext());
    tips.setText(R.string.collect);
    PopupWindow popupWindow = new PopupWindow(tips, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setOutsideTouchable(true);
    popupWindow.showAtLocation(anchor, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
    if (listener != null) {
      listener.onShow(popupWindow);
    }
  }
}
