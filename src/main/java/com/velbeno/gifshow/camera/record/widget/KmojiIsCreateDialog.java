/*
 * Builds its own layout in code: a tip and two text buttons stacked and centred in a vertical
 * LinearLayout that becomes the dialog's content. Each button dismisses the dialog before it calls
 * the listener. Cancelling the dialog some other way, such as with back, also reaches
 * cancelCreateKmoji.
 */
package com.velbeno.gifshow.camera.record.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensarel.hlg.R;

/**
 * Asks whether to create one's own Kmoji before a Kmoji face can be used: "go to create" or
 * cancel; either choice closes the dialog and tells the listener.
 */
public class KmojiIsCreateDialog extends Dialog {

    public interface KmojiIsCreateListener {
        void cancelCreateKmoji();

        void goToCreateKmoji();
    }

    public KmojiIsCreateDialog(Activity activity, KmojiIsCreateListener listener) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView tips = new TextView(activity);
        tips.setText(R.string.is_create_kmoji_tips);
        root.addView(tips);
        TextView goToCreate = new TextView(activity);
        // The ids let the two buttons be found by id in the dialog's view.
        goToCreate.setId(R.id.go_to_create_kmoji_text_view);
        goToCreate.setText(R.string.go_to_create_kmoji);
        goToCreate.setOnClickListener(v -> {
            dismiss();
            listener.goToCreateKmoji();
        });
        root.addView(goToCreate);
        TextView cancel = new TextView(activity);
        cancel.setId(R.id.cancel_create_kmoji_text_view);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> {
            dismiss();
            listener.cancelCreateKmoji();
        });
        root.addView(cancel);
        // dismiss() does not fire the cancel listener, so a button tap calls the listener only
        // once, while cancel() paths call cancelCreateKmoji here.
        setOnCancelListener(dialog -> listener.cancelCreateKmoji());
        setContentView(root);
    }
}
