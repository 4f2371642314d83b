/*
 * Shows a DialogFragment on a FragmentActivity unless the activity is finishing or an instance
 * under the same tag is already added or showing.
 */
package app.ui.dialog;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;

public final class DialogShower {
    public static void showDialogSafely(@NonNull FragmentActivity activity, @NonNull DialogFragment fragment) {
        if (activity != null && !activity.isFinishing()) {
            // Prefer an instance already registered under the same tag
            String tag = fragment.getTag() != null ? fragment.getTag() : fragment.getClass().getName();
            DialogFragment fromStackFragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (fromStackFragment == null) {
                fromStackFragment = fragment;
            }

            Dialog dialog = fromStackFragment.getDialog();
            // Show runs only when the chosen instance has no visible dialog and is not added, so a
            // repeat call with the same tag adds nothing; a null tag falls back to the class name.
            if ((dialog == null || !dialog.isShowing()) && !fromStackFragment.isAdded()) {
                fromStackFragment.show(activity.getSupportFragmentManager(), tag);
            }
        }
    }
}
