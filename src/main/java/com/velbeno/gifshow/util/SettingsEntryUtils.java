/*
 * Shows or hides a red-dot icon on a settings text view.
 */
package com.velbeno.gifshow.util;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.resources.strings4.DrawableIds;

public class SettingsEntryUtils {
    public static void updateViewDotNotify(TextView view, boolean showRedDot) {
        if (view == null) {
            return;
        }
        if (showRedDot) {
            // Puts the dot on the right side; the other sides are cleared, since 0 means no
            // drawable.
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icon_dot_notify, 0);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
        }
    }
}
