/*
 * Builds tips views, each constant holding a layout id plus optional description-string and
 * icon-drawable ids. The constructors chain so an omitted id becomes 0, and createTips treats 0 or
 * less as not set. createTips either hands the bare layout id to Tips or inflates the layout and
 * fills its description and icon. createEmptyStateTips does the same for the types
 * TipsUtils.isEmptyStateTipType accepts and falls back to createTips for the rest, while TipsUtils
 * keys tips by each constant's ordinal.
 */
package com.velbeno.gifshow.tips;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwai.library.widget.emptyview.KwaiEmptyStateView;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.util.CommonUtil;

import app.resources.strings4.DrawableIds;
import app.resources.strings4.IdRes;
import com.zensarel.hlg.R;
import app.resources.strings4.StringIds;

public enum TipsType {
    LOADING(R.layout.tips_loading),
    LOADING_ALWAYS_GRAY(R.layout.tips_loading_always_gray),

    LOADING_DARK_COMPAT_GRAY(R.layout.tips_dark_compat_gray_loading),
    /**
     * One of only three constants that set both description and icon; LOADING_FAILED_WITHOUT_RETRY
     * and EMPTY are the others.
     */
    LOADING_FAILED(
            R.layout.kwai_default_empty_view_failed,
            StringIds.network_failed_tip,
            DrawableIds.common_emptystate_nonetwork),
    LOADING_FAILED_WITHOUT_RETRY(
            R.layout.kwai_default_empty_view_failed_without_retry,
            StringIds.network_failed_tip,
            DrawableIds.common_emptystate_nonetwork),
    EMPTY(
            R.layout.kwai_default_empty_view,
            StringIds.empty_prompt,
            DrawableIds.common_emptystate_norealatedinfo),
    NO_MORE(R.layout.tips_nomore),
    /**
     * Skips description and icon handling and passes false as the third Tips argument;
     * EMPTY_SHOW_TARGET does the same.
     */
    LOADING_LYRICS(R.layout.tips_loading_lyrics) {
        @Override
        public Tips createTips(Context context) {
            return new Tips(context, mLayoutRes, false);
        }
    },
    EMPTY_SHOW_TARGET(R.layout.tips_empty) {
        @Override
        public Tips createTips(Context context) {
            return new Tips(context, mLayoutRes, false);
        }
    },

    EMPTY_TAG_RECOMMEND(R.layout.vertical_linear_layout),
    EMPTY_IMPORT_COLLECTION_FROM_LIKE(R.layout.tips_import_collection_from_like_empty),
    DETAIL_FLOW_LOADING_FAILED(R.layout.detail_flow_loading_failed);

    /**
     * Layout inflated here or handed to Tips; the overriding constants read it directly.
     */
    public final int mLayoutRes;
    /**
     * Zero means none for both ids, since createTips applies them only when greater than zero.
     */
    public final int mIconDrawable;
    public final int mDescriptionText;

    /**
     * Used when the inflated root is not a KwaiEmptyStateView; views are looked up by
     * IdRes.description and IdRes.icon, and one that is missing is skipped.
     */
    private void initOldTips(ViewGroup tipsView) {
        if (mDescriptionText > 0) {
            // default tips layout contains these elements, but customized layout may not.
            TextView textView = (TextView) tipsView.findViewById(IdRes.description);
            if (textView != null) {
                textView.setText(mDescriptionText);
            }
        }
        if (mIconDrawable > 0) {
            // default tips layout contains these elements, but customized layout may not.
            ImageView imageView = (ImageView) tipsView.findViewById(IdRes.icon);
            if (imageView != null) {
                imageView.setImageResource(mIconDrawable);
            }
        }
    }

    /**
     * The description id is turned into text through CommonUtil.string before it is set, while the
     * icon id is set as is.
     */
    private void initEmptyViewTips(KwaiEmptyStateView emptyStateView) {
        if (mDescriptionText > 0) {
            emptyStateView.setDescription(CommonUtil.string(mDescriptionText));
        }
        if (mIconDrawable > 0) {
            emptyStateView.setIcon(mIconDrawable);
        }
    }

    /**
     * Example: NO_MORE goes through (layout, 0) to (layout, 0, 0), so it has neither description
     * nor icon.
     */
    TipsType(int layoutRes) {
        this(layoutRes, 0);
    }

    TipsType(int layoutRes, int descriptionText) {
        this(layoutRes, descriptionText, 0);
    }

    TipsType(int layoutRes, int descriptionText, int iconDrawable) {
        this.mLayoutRes = layoutRes;
        this.mDescriptionText = descriptionText;
        this.mIconDrawable = iconDrawable;
    }

    public Tips createTips(Context context) {
        // With neither id set, Tips receives the layout id and nothing is inflated here.
        if (mDescriptionText <= 0 && mIconDrawable <= 0) {
            return new Tips(context, mLayoutRes);
        }
        // The cast needs a ViewGroup root, so a layout reaching this line with any other root
        // throws ClassCastException.
        ViewGroup tipsView = (ViewGroup) KwaiLayoutInflater.inflate(new FrameLayout(context), mLayoutRes);
        if (tipsView instanceof KwaiEmptyStateView) {
            initEmptyViewTips((KwaiEmptyStateView) tipsView);
        } else {
            // old style.
            initOldTips(tipsView);
        }
        return new Tips(tipsView);
    }

    public Tips createEmptyStateTips(Context context, KwaiEmptyStateView.Builder builder) {
        // Only the three empty state types take this branch; every other type gets a plain
        // createTips result and the builder goes unused.
        if (TipsUtils.isEmptyStateTipType(this)) {
            ViewGroup tipsView = (ViewGroup) KwaiLayoutInflater.inflate(new FrameLayout(context), mLayoutRes);
            if (tipsView instanceof KwaiEmptyStateView) {
                KwaiEmptyStateView kwaiEmptyStateView = (KwaiEmptyStateView)tipsView;
                // Set without the greater-than-zero checks createTips uses, and the builder is
                // applied to the inflated view before it is wrapped.
                kwaiEmptyStateView.setIcon(mIconDrawable);
                kwaiEmptyStateView.setDescription(mDescriptionText);
                return new Tips(builder.apply(tipsView));
            } else {
                // A root of another type logs a warning and returns null instead of a Tips.
                Log.w("EmptyStateView", "Tips layout root view Does't match KwaiEmptyStateView, plz check it !");
                return null;
            }
        } else {
            return createTips(context);
        }
    }
}
