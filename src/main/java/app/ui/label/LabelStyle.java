/*
 * Exposes a label style as a name, text colors and a background.
 */
package app.ui.label;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public interface LabelStyle {

    String getName();

    ColorStateList getTextColors();

    Drawable getBackgroundDrawable();
}
