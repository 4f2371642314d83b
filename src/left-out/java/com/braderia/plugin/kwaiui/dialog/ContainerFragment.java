/*
 * Sets up a dialog fragment's window and dialog from public fields that callers set before it is
 * shown. onCreateDialog picks the title style and theme and lets a tap outside close the dialog.
 * onActivityCreated then sizes the window, centres it and, when asked, drops the background and
 * the dim.
 */
package com.braderia.plugin.kwaiui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.KwaiDialogFragment;

import com.velbeno.utility.ViewUtil;

import app.feature.plugin.kwaiui.DialogStyle;

public class ContainerFragment extends KwaiDialogFragment {

    public boolean noTitle = true;
    public boolean wrapContentHeight = true;
    public boolean wrapContentWidth = false;
    /**
     * Width in pixels, used only when wrapContentWidth is false; 0 means match the parent.
     */
    public int windowContentWidth;
    /**
     * Height in pixels, used only when wrapContentHeight is false; 0 means the full display
     * height.
     */
    public int windowContentHeight;
    /**
     * Theme passed to setStyle in onCreateDialog, so it must be set before the dialog is created.
     */
    public int themeStyle = DialogStyle.Theme_Dialog_Translucent;
    public int dialogFlags = 0;
    public boolean transparentBackground = true;

    public boolean isNoTitle() {
        return noTitle;
    }

    public boolean isWrapContentHeight() {
        return wrapContentHeight;
    }

    public ContainerFragment setWrapContentHeight(boolean wrapContentHeight) {
        this.wrapContentHeight = wrapContentHeight;
        return this;
    }

    public boolean isWrapContentWidth() {
        return wrapContentWidth;
    }

    public ContainerFragment setWindowContentWidth(int windowContentWidth) {
        this.windowContentWidth = windowContentWidth;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // The dialog is read before the super call, and a missing dialog or window leaves the
        // layout untouched.
        Dialog dialog = getDialog();

        super.onActivityCreated(savedInstanceState);
        Window window = dialog == null ? null : dialog.getWindow();

        if (window != null) {
            boolean wc = isWrapContentHeight();
            int height = -2;// LayoutParams.WRAP_CONTENT;
            if (wc) {
                height = -2; // LayoutParams.WRAP_CONTENT;
            } else {
                // For example, wrap off and height 0 gives ViewUtil's display height, while wrap
                // off and height 600 gives 600.
                height = windowContentHeight == 0
                        ? ViewUtil.getDisplayHeight(getActivity())
                        : windowContentHeight;
            }

            // -2 is WRAP_CONTENT, -1 is MATCH_PARENT
            int width = isWrapContentWidth() ? -2 : (windowContentWidth == 0 ? -1 : windowContentWidth);
            // Width follows the same rule: wrap off and width 0 gives -1, and width 560 gives 560
            // pixels.
            window.setLayout(width, height);
            window.setGravity(Gravity.CENTER);
            if (transparentBackground) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Without a zero dim the area behind the window would still darken after the
                // background is cleared.
                window.setDimAmount(0);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(true);
        // With noTitle false the dialog gets STYLE_NO_FRAME, not a titled style.
        setStyle(isNoTitle() ? STYLE_NO_TITLE : STYLE_NO_FRAME, themeStyle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
