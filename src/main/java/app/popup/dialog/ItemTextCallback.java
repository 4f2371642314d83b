/*
 * Receives the dialog, row view and text of a selected list item.
 */
package app.popup.dialog;

import android.view.View;

import androidx.annotation.NonNull;

public interface ItemTextCallback {
    void onItemSelected(@NonNull ConfirmDialog dialog, @NonNull View view, @NonNull CharSequence itemText);
}
