/*
 * Receives a list row click: the owning dialog, the row view and its adapter position.
 */
package app.popup.dialog;

import android.view.View;

import androidx.annotation.NonNull;

public interface ItemClickCallback {
    void onItemClick(@NonNull ConfirmDialog dialog, View view, int which);
}
