/*
 * Extends the tab-wide forbid state with item-level blocking for the beauty tab.
 * initPrettifyForbidParam reads the category's BeautyForbidData and records which item config type
 * to block. isForbidden(item) and setViewTransparency then grey out either the whole tab or only
 * the matching items.
 */
package com.velbeno.gifshow.prettify.utils;

import android.view.View;

import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.beauty.BeautyFilterItem;
import com.velbeno.gifshow.prettify.options.BeautyForbidData;
import com.velbeno.gifshow.prettify.options.ForbidData;
import com.velbeno.gifshow.prettify.options.ForbidOption;

/**
 * 美颜 tab 的禁用: 整个 tab 的禁用由 PrettifyForbidHelper 处理, 美型和美肤可被魔法表情单独禁用.
 */

public class BeautifyForbidHelper extends PrettifyForbidHelper {

    /**
     * Config type of the items to block: 1 after a smooth-skin forbid, 2 after a deform forbid, 0
     * until one is set.
     */
    public int mForbidType = 0;
    public boolean mIsForbiddenSmoothSkin;
    public boolean mIsForbiddenDeform;

    @Override
    public void initPrettifyForbidParam(int category, ForbidOption option) {
        // The superclass runs first, so the whole-tab flag and its toast are set before any
        // item-level check.
        super.initPrettifyForbidParam(category, option);

        if (option == null) {
            return;
        }

        ForbidData forbidData = option.getForbiddenTabData(category);
        if (!(forbidData instanceof BeautyForbidData)) {
            return;
        }
        BeautyForbidData forbid = (BeautyForbidData) forbidData;
        // When both are forbidden, no item-level flag or toast is set here and only the base tab
        // state applies.
        if (forbid.isForbiddenDeformByMagicEmoji() && forbid.isForbiddenSmoothSkinByMagicEmoji()) {
            return;
        }

        // 魔法表情禁用美肤
        if (forbid.isForbiddenSmoothSkinByMagicEmoji()) {
            mToastStringId = R.string.beautify_off_reason_for_evdelia;
            mForbidType = 1;
            mIsForbiddenSmoothSkin = true;
            return;
        }

        // 魔法表情禁用美型
        if (forbid.isForbiddenDeformByMagicEmoji()) {
            mToastStringId = R.string.deform_off_reason_for_evdelia;
            mForbidType = 2;
            mIsForbiddenDeform = true;
        }
    }

    public boolean isForbiddenSmoothSkin() {
        return mIsForbiddenSmoothSkin;
    }

    public boolean isForbiddenDeform() {
        return mIsForbiddenDeform;
    }

    public boolean isForbidden(BeautyFilterItem item) {
        if (super.isForbidden()) {
            return true;
        }

        // An item matches when its config type equals mForbidType; for example, with mForbidType 2
        // only items of config type 2 are blocked.
        return (item.getConfigType() == mForbidType);
    }

    public void setViewTransparency(View view, BeautyFilterItem item) {
        if (view == null) {
            return;
        }

        if (isForbidden(item)) {
            view.setAlpha(DISABLED_ITEM_ALPHA);
        } else {
            view.setAlpha(ENABLED_ITEM_ALPHA);
        }
    }
}
