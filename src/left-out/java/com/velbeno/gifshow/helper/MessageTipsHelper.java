/*
 * Shows and hides the EMPTY tips view for a recycler fragment and sets up its icon and description
 * from fields that the setters fill in. showEmpty takes the icon from the resource id when it is
 * positive, and falls back to the drawable otherwise. A description appears only when the string
 * resource id is positive. If a keyword string is also set, showEmpty ignores that resource and
 * builds the chat search "no result" hint instead, with the keyword shortened to fit the screen
 * and recoloured. setEmptyStringResId clears the keyword, so call setEmptyString after it.
 */
package com.velbeno.gifshow.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.kwai.library.widget.emptyview.KwaiEmptyStateView;
import com.velbeno.gifshow.fragment.RecyclerViewTipsHelper;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.gifshow.tips.TipsType;
import com.velbeno.gifshow.tips.TipsUtils;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewUtil;

import app.res.strings2.ResourceIds;
import app.res.strings2.StringIds;

public class MessageTipsHelper extends RecyclerViewTipsHelper {

    /**
     * The -1 sentinel, or any non-positive value, makes showEmpty use mEmptyIconDrawable instead.
     */
    public int mEmptyIconResId = -1;
    public Drawable mEmptyIconDrawable = null;
    /**
     * This is the search keyword; when it is non-empty it replaces mEmptyStringResId's text with
     * the search hint.
     */
    public String mEmptyString;
    public int mEmptyStringResId = -1;

    public MessageTipsHelper(RecyclerFragment recyclerFragment) {
        super(recyclerFragment);
    }

    private String getShowText(TextView textView, String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return "";
        }
        Context context = textView.getContext();
        // The whole hint is measured, not just the keyword, because the hint is what must fit.
        String string = context.getString(StringIds.chat_search_no_result_hint, new Object[]{keyword});
        String truncated = null;
        float measureText = textView.getPaint().measureText(string);
        // The available width is the screen width minus 40dp; for example, a 1080px screen at
        // density 3 gives 1080 - 120 = 960px.
        float screenWidthPx = (float) (ViewUtil.getScreenWidthPx(context) - ViewUtil.dip2px(context, 40.0f));
        // When the full hint fits, the keyword is returned unchanged, with no ellipsis.
        if (measureText < screenWidthPx) {
            return keyword;
        }
        int length = keyword.length();
        // shorten the keyword until the hint fits on one screen width
        while (measureText >= screenWidthPx) {
            // The first pass uses the full keyword plus "...", and each later pass drops one more
            // trailing character, remeasuring until the hint is narrower than the limit.
            truncated = keyword.substring(0, length) + "...";
            measureText = textView.getPaint().measureText(textView.getContext().getString(StringIds.chat_search_no_result_hint, new Object[]{truncated}));
            length--;
        }
        return truncated;
    }

    @Override
    public void hideEmpty() {
        TipsUtils.hideTips(this.mTipsHost, new TipsType[]{TipsType.EMPTY});
    }

    public void setEmptyIconResDrawable(Drawable drawable) {
        this.mEmptyIconDrawable = drawable;
    }

    public void setEmptyIconResId(int resId) {
        this.mEmptyIconResId = resId;
    }

    public void setEmptyString(String emptyString) {
        this.mEmptyString = emptyString;
    }

    public void setEmptyStringResId(int resId) {
        this.mEmptyStringResId = resId;
        // Clearing the keyword makes showEmpty show this resource's text; a keyword set earlier
        // would otherwise take over the description.
        this.mEmptyString = null;
    }

    @Override
    public void showEmpty() {
        // The loading tip is hidden first so that it doesn't stay visible over the empty view.
        hideLoading();
        View showTips = TipsUtils.showTips(this.mTipsHost, TipsType.EMPTY);
        KwaiEmptyStateView.Builder builder = new KwaiEmptyStateView.Builder();
        int iconResId = this.mEmptyIconResId;
        if (iconResId > 0) {
            builder.setIconRes(iconResId);
        } else {
            Drawable drawable = this.mEmptyIconDrawable;
            if (drawable != null) {
                builder.setIcon(drawable);
            }
        }
        // When no positive string resource id is set, the builder gets no description at all.
        if (this.mEmptyStringResId > 0) {
            // The description TextView is used only for its paint and context, to measure the hint
            // width in getShowText.
            TextView textView = (TextView) showTips.findViewById(ResourceIds.tv_empty_desc);
            if (android.text.TextUtils.isEmpty(this.mEmptyString)) {
                builder.setDescRes(this.mEmptyStringResId);
            } else {
                String showText = getShowText(textView, this.mEmptyString);
                // highlight the keyword inside the hint
                builder.setDesc(CommonUtil.replaceColorKey(CommonUtil.string(StringIds.chat_search_no_result_hint, new Object[]{showText}), showText, -45056));
            }
        }
        // The EMPTY tips view is cast to KwaiEmptyStateView, so the tips host must supply that
        // view type.
        builder.apply((KwaiEmptyStateView) showTips);
    }
}
