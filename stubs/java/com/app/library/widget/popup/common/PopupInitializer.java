// Stands in for the popup library's initializer (an outside UI library no registry serves): it
// hands the popup manager that every popup of the app goes through.
package com.app.library.widget.popup.common;

import android.content.Context;

import com.velbeno.gifshow.widget.popup.KwaiPopupManager;

public final class PopupInitializer {
  private static KwaiPopupManager sPopupManager;

  public static KwaiPopupManager getPopupManager() {
    return sPopupManager;
  }

  public static void initAndSet(Context context, Builder builder) {
    sPopupManager = builder.mPopupManager;
  }

  public static class Builder {
    private KwaiPopupManager mPopupManager;

    public Builder setPopupManager(KwaiPopupManager popupManager) {
      mPopupManager = popupManager;
      return this;
    }
  }
}
