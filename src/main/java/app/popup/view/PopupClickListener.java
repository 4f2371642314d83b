package app.popup.view;

import android.view.View;

import d.b.a_2;

/**
 * Receives a click on a view inside a Bubble popup.
 */
public interface PopupClickListener {

    /**
     * 点击监听
     * @param popup     弹窗
     * @param view      点击的view
     */
    void onClick(@a_2 Bubble popup, @a_2 View view);
}
