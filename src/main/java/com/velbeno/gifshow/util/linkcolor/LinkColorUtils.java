/*
 * Resolves link colors, color state lists and tinted drawables from resources. Some methods choose
 * between a day resource and a night resource, either from an explicit flag or through
 * DayNightUtil. Most color getters go through getColor or getColorStateList, which return 0 or
 * null when the context is null. The two getStyled methods read theme attributes into sparse
 * arrays keyed by attribute index and leave out colors that resolve to 0.
 */
package com.velbeno.gifshow.util.linkcolor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.core.content.ContextCompat;

import com.zensarel.hlg.R;
import theme.daynight.DayNightUtil;

public class LinkColorUtils {
    /**
     * Returns null instead of throwing when the context is null.
     */
    public static ColorStateList getColorStateList(Context context, int colorResId) {
        if (context == null) {
            return null;
        }
        return ContextCompat.getColorStateList(context, colorResId);
    }

    /**
     * A null context yields 0, which is indistinguishable from a transparent color.
     */
    public static int getColor(Context context, int colorResId) {
        if (context == null) {
            return 0;
        }
        return ContextCompat.getColor(context, colorResId);
    }

    /**
     * The flag picks the same pair of resources as getDefaultLinkColorWithDayNight(context,
     * night), but returns the resource id instead of a resolved color.
     */
    public static int getDayNightColorResId(boolean dayNight) {
        if (dayNight) {
            return R.color.s_6EAFCC;
        }
        return R.color.default_link_color;
    }

    public static int getDefaultLinkColor(Context context) {
        return getColor(context, R.color.default_link_color);
    }

    /**
     * The choice between the two resources is left to DayNightUtil instead of a caller-supplied
     * flag.
     */
    public static int getDefaultLinkColorWithDayNight(Context context) {
        return getColor(context, DayNightUtil.pickDayOrNight(R.color.s_6EAFCC, R.color.default_link_color));
    }

    public static int getDefaultLinkColorWithDayNight(Context context, boolean night) {
        return getColor(context, night ? R.color.s_6EAFCC : R.color.default_link_color);
    }

    public static int getDefaultLinkColorResId() {
        return R.color.default_link_color;
    }

    public static int getDefaultLinkColorStateResId() {
        return R.color.default_link_color_state;
    }

    /**
     * Uses pickNightOrDay with a different pair of resources from the DayNightUtil call above.
     */
    public static int getDefaultCommentLinkColorResId() {
        return DayNightUtil.pickNightOrDay(R.color.default_link_color,
                R.color.default_link_color_light);
    }

    public static int getDarkCommentLinkColor(Context context) {
        return getColor(context, DayNightUtil.pickNightOrDay(R.color.default_link_color,
                R.color.default_link_color_light));
    }

    public static int getPressLinkColor(Context context) {
        return getColor(context, R.color.default_link_color_pressed);
    }

    public static ColorStateList getLinkColorStateList(Context context) {
        return getColorStateList(context, R.color.text_color_link);
    }

    public static int getPressCommentLinkColor(Context context) {
        return getColor(context, DayNightUtil.pickNightOrDay(R.color.default_link_color_pressed,
                R.color.default_link_color_pressed_light));
    }

    public static Drawable getLinkTintDrawable(Context context,
                                               int drawableResId) {
        // Tints with the resolved default link color, so a null context makes the tint color 0.
        return getLinkTintDrawable(context, drawableResId, getDefaultLinkColor(context));
    }

    public static Drawable getLinkTintDrawable(Context context,
                                               int drawableResId,
                                               int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        if (drawable != null) {
            // mutate gives this drawable its own state, so the color filter does not tint other
            // drawables loaded from the same resource. SRC_IN keeps the drawable's alpha shape and
            // replaces its colors.
            drawable = drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        // Null when the resource yields no drawable.
        return drawable;
    }

    /**
     * Each index is a position in attrs, and the result maps that index to its resolved color. For
     * example, with two attrs and indexes 0 and 1, where only the first resolves to 0xFF112233,
     * the result holds just {0: 0xFF112233}. Unset attributes and attributes that resolve to 0 are
     * both absent.
     */
    public static SparseIntArray getStyledColors(
            Context context, int[] attrs, int... indexes) {
        final int indexCount = indexes.length;
        final SparseIntArray array = new SparseIntArray(indexCount);
        if (indexCount <= 0) {
            return array;
        }

        final Resources.Theme theme = context.getTheme();
        final TypedArray a = theme.obtainStyledAttributes(attrs);

        try {
            for (int index : indexes) {
                int color = a.getColor(index, 0);
                if (color != 0) {
                    array.put(index, color);
                }
            }
        }
        finally {
            // Recycling in finally returns the TypedArray even if reading a color throws.
            a.recycle();
        }

        return array;
    }

    public static SparseArray<ColorStateList> getStyledColorStateList(
            Context context, int[] attrs, int... indexes) {
        final int indexCount = indexes.length;
        final SparseArray<ColorStateList> array = new SparseArray<>(indexCount);
        if (indexCount <= 0) {
            return array;
        }

        final Resources.Theme theme = context.getTheme();
        final TypedArray a = theme.obtainStyledAttributes(attrs);

        try {
            for (int index : indexes) {
                ColorStateList colorStateList = a.getColorStateList(index);
                // Lists whose default color is 0 are dropped, just as getStyledColors drops zero
                // colors.
                if (colorStateList != null && colorStateList.getDefaultColor() != 0) {
                    array.put(index, colorStateList);
                }
            }
        }
        finally {
            a.recycle();
        }

        return array;
    }
}
