/*
 * Collects a context, list items and a click listener for a list alert dialog; PostDialogUtils
 * reads them through the getters. Items come from the static factories and are added in order with
 * addItem, and the setters return the builder for chaining.
 */
package com.velbeno.gifshow.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.zensarel.hlg.R;

import java.util.ArrayList;
import java.util.List;

public class PostListAlertDialogBuilder {
    public Context mContext;
    public List<ListItemData> mItems;
    public DialogInterface.OnClickListener mOnClickListener;

    public PostListAlertDialogBuilder(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    public PostListAlertDialogBuilder addItem(ListItemData data) {
        // Rebuilds the list if a caller set the public mItems to null, so adding still works.
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        mItems.add(data);
        return this;
    }

    /**
     * Warning and alert items differ only in text colour; both leave the button text unset (-1).
     */
    public static ListItemData newWarningItem(int text) {
        return new ListItemData(text, -1, R.color.dialog_list_item_warning);
    }

    public static ListItemData newAlertItem(int text) {
        return new ListItemData(text, -1, R.color.dialog_list_item_red);
    }

    /**
     * Normal items leave both the button text and the colour at -1.
     */
    public static ListItemData newNormalItem(int text) {
        return new ListItemData(text);
    }

    public Context getContext() {
        return mContext;
    }

    public List<ListItemData> getItems() {
        return mItems;
    }

    public DialogInterface.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public PostListAlertDialogBuilder setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }


    /**
     * Holds resource ids only; -1 is the default for each, so the one-argument constructor leaves
     * the button text and the colour unset.
     */
    public static class ListItemData {
        public ListItemData(int textResId) {
            this.textResId = textResId;
        }

        public ListItemData(int textResId, int btnTextResId, int textColor) {
            this.textResId = textResId;
            this.btnTextResId = btnTextResId;
            this.textColorResId = textColor;
        }

        /**
         * These initializers run before either constructor body, which then overwrites the ids it
         * receives.
         */
        public int textResId = -1;
        public int btnTextResId = -1;
        public int textColorResId = -1;

        public int getBtnTextResId() {
            return btnTextResId;
        }

        public int getTextColorResId() {
            return textColorResId;
        }

        public int getTextResId() {
            return textResId;
        }
    }
}
