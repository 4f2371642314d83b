/*
 * Contract for one layout tweak applied to an already built confirm dialog.
 */
package g.u.s.a.j.listener.layout;

import androidx.annotation.NonNull;

import app.popup.dialog.ConfirmDialog;

public interface LayoutAdjuster {

    void apply(@NonNull ConfirmDialog dialog);
}
