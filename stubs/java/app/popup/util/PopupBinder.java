// Stands in for the popup library's shared callback bodies (an outside UI library no registry
// serves): what a view-state callback does when its popup's view is attached.
package app.popup.util;

import com.kwai.library.widget.popup.common.PopupInterface;

public final class PopupBinder {
  /** The default attach hook: a callback that only makes the view has nothing more to bind. */
  public static void attach(PopupInterface.OnViewStateCallback callback, Popup2 popup) {
  }
}
