// Stands in for the UI kit's theme mode holder (not in the tree, not served): the mode the app's
// views draw in, 2 for the night theme, 1 for the day theme.
package base.ui.theme;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeMode {
  public static int current() {
    return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES ? 2 : 1;
  }
}
