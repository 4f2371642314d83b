/*
 * Receives the dialog and the list of chosen item indices.
 */
package app.popup.dialog;

import java.util.List;

import androidx.annotation.NonNull;

public interface MultiChoiceCallback {
    void onMultiChoice(@NonNull ConfirmDialog dialog, @NonNull List<Integer> indexList);
}
