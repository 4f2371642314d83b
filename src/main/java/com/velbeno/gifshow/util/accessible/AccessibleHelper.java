/*
 * Toggles whether a view is exposed to accessibility services. When hiding, newer platforms also
 * hide the view's descendants, while older ones hide only the view itself.
 */
package com.velbeno.gifshow.util.accessible;

import android.os.Build;
import android.view.View;

public class AccessibleHelper {

    public static void setViewAccessible(View view, boolean accessible) {
        if (accessible) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            
        } else {
            // KLP以上
            if (Build.VERSION.SDK_INT >= 19) {
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                
            } else {
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                
            }
        }
    }

}
