package app.popup.util;

import androidx.fragment.app.Fragment;

/**
 * Decides which fragments a popup may not take as its host when it looks for the top dialog.
 */
public interface DialogFilter {
  boolean isExcluded(Fragment fragment);
}
