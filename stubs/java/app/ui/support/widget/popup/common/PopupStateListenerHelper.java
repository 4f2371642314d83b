// Stands in for the popup library's (an outside UI library no registry serves) default bodies of a
// popup state listener's callbacks, which listeners call for what they do not handle: none does
// anything.
package app.ui.support.widget.popup.common;

import app.popup.util.Popup2;

import com.kwai.library.widget.popup.common.PopupInterface;

public final class PopupStateListenerHelper {

  private PopupStateListenerHelper() {
  }

  public static void onShow(PopupInterface.PopupStateListener listener, Popup2 popup) {
  }

  public static void onPopupEvent(PopupInterface.PopupStateListener listener, Popup2 popup) {
  }

  public static void onDiscard(PopupInterface.PopupStateListener listener, Popup2 popup) {
  }
}
