/*
 * Keeps a container dialog open against the default back-key and outside-touch cancel, but still
 * lets the back key close it by dismissing. When the dialog appears, the fragment hands it to a
 * hosting GifshowActivity.
 */
package com.velbeno.gifshow.promotion.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ContainerFragment;

import androidx.annotation.NonNull;

public class NotCancelableFragment extends ContainerFragment {

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With cancel turned off, the back key would do nothing, so the key listener below
        // dismisses the dialog itself.
        setCancelable(false);
        Dialog dialog = getDialog();
        // With no dialog, neither listener is attached.
        if (dialog == null) {
            return;
        }
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            // Only the down event dismisses, so one press closes the dialog once; the matching up
            // event falls through as unhandled.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                dismiss();
                return true;
            }
            return false;
        });

        dialog.setOnShowListener(shownDialog -> {
            FragmentActivity activity = getActivity();
            // Under any other activity type, the shown dialog is not registered anywhere.
            if (activity instanceof GifshowActivity) {
                ((GifshowActivity) activity).showDialog(dialog, this);
            }
        });
    }
}
