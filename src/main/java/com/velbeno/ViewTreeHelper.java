/*
 * Flattens a view hierarchy into a list and renders it as text, one line per view with its class
 * name and id. Ax2cInflateListener uses this text when it reports a layout id mismatch.
 */
package com.velbeno;

import android.view.View;
import android.view.ViewGroup;

import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;

import java.util.ArrayList;

public final class ViewTreeHelper {
    public final static String TAG = "ViewTreeHelper";

    /**
     * Walks the tree depth-first, adding each child ViewGroup before its descendants and each leaf
     * through the non-group base case. The root appears only when it is not a ViewGroup. For
     * example, a LinearLayout holding a TextView and a FrameLayout that wraps an ImageView yields
     * [TextView, FrameLayout, ImageView], and an empty ViewGroup yields an empty list.
     */
    public static ArrayList<View> getAllChildren(View v) {

        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(v);
            return viewArrayList;
        }

        ArrayList<View> result = new ArrayList<View>();

        ViewGroup vg = (ViewGroup) v;
        for (int i = 0; i < vg.getChildCount(); i++) {

            View child = vg.getChildAt(i);

            ArrayList<View> viewArrayList = new ArrayList<View>();
            if (child instanceof ViewGroup) {
                viewArrayList.add(child);
            }
            viewArrayList.addAll(getAllChildren(child));

            result.addAll(viewArrayList);
        }
        return result;
    }

    public static String getAllViewCtx(ArrayList<View> views) {
        // An empty list logs an error and returns an empty string instead of building the text.
        if (CollectionUtils.isEmpty(views)) {
            Log.e(TAG, "getAllViewCtx is null");
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (View v : views) {
            builder.append("View name: " + v.getClass().getName() + " id: " + v.getId() + "\n");
        }
        return builder.toString();
    }

    public static String getAllViewCtx(View root) {
        return getAllViewCtx(getAllChildren(root));
    }
}
