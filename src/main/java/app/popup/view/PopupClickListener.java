package app.popup.view;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Receives a click on a view inside a Bubble popup.
 */
public interface PopupClickListener {

    /**
     * 点击监听
     * @param popup     弹窗
     * @param view      点击的view
     */
    void onClick(@NonNull Bubble popup, @NonNull View view);
}
