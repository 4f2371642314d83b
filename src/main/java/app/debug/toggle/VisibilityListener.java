/*
 * A callback that receives a view and whether that view is now shown.
 */
package app.debug.toggle;

import android.view.View;

public interface VisibilityListener {
    void onVisibilityChanged(View view, boolean visible);
}
