/*
 * Binds makeup parts into MakeupViewHolder rows. The two sentinel ids get a fixed label and icon;
 * every other part shows its name and a CDN icon chosen by whether it still uses the suite's
 * preset. Selection is the single index mSelectedPartPosition. It is reset to 0 or -1 whenever a
 * suite is applied, and row clicks move it and pass the part to the select listener unless the
 * forbid helper blocks input. Icon choice reads mCurrentSuite at bind time, so
 * refreshPartsAdapterForSuite has to run before rows bind for icons to match the suite.
 */
package com.velbeno.gifshow.prettify.makeup;

import android.graphics.Typeface;

import com.velbeno.gifshow.fragment.component.OnItemSelectListener;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MakeupPart;
import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.base.options.MakeupOption;
import com.velbeno.gifshow.prettify.utils.PrettifyForbidHelper;
import com.velbeno.utility.TextUtils;

import java.util.List;

public class MakeupPartsAdapter extends BaseMakeupAdapter<MakeupPart> {

    /**
     * Highlighted row index; -1 highlights no row, and getSelectedPart hands that value straight
     * to getItem.
     */
    public int mSelectedPartPosition;
    public PrettifyForbidHelper mPrettifyForbidHelper;
    /**
     * Suite last applied through refreshPartsAdapterForSuite; getIconCdnUrls reads it during
     * binding.
     */
    public MagicEmoji.EvdeLia mCurrentSuite;

    public MakeupPartsAdapter(MakeupOption makeupOption, PrettifyForbidHelper prettifyForbidHelper, OnItemSelectListener<MakeupPart> onMakeupPartSelectListener) {
        super(makeupOption, onMakeupPartSelectListener);
        mPrettifyForbidHelper = prettifyForbidHelper;
    }

    @Override
    public int getLayoutRes() {
        return mMakeupOption.getPartLayoutRes();
    }

    public MakeupPart getSelectedPart() {
        return getItem(mSelectedPartPosition);
    }

    /**
     * Redraws only the selected row, so its icon is picked again by getIconCdnUrls after its
     * part's configuration changes.
     */
    public void onMakeupPartChange() {
        notifyItemChanged(mSelectedPartPosition);
    }

    public void refreshPartsAdapter(MagicEmoji.EvdeLia suite, List<MakeupPart> parts) {
        // The list is replaced first so the notifyDataSetChanged in the next call rebinds against
        // the new parts.
        setList(parts);
        refreshPartsAdapterForSuite(suite);
    }

    public void refreshPartsAdapterForSuite(MagicEmoji.EvdeLia suite) {
        mCurrentSuite = suite;
        boolean isSuitePresetConfig = MakeupConfigManager.getInstance().getMakeupModules(mMakeupKey).isSuitePresetConfigs(mCurrentSuite);
        // A suite in its preset config highlights row 0; any other suite starts with nothing
        // highlighted.
        mSelectedPartPosition = isSuitePresetConfig ? 0 : -1;
        // Full redraw because every row's highlight and icon choice depend on the new suite.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MakeupViewHolder holder, int position) {
        final MakeupPart part = getItem(position);
        if (part == null) {
            return;
        }
        // Applied on every bind so recycled rows reflect the current forbid state.
        mPrettifyForbidHelper.setViewTransparency(holder.itemView);
        if (TextUtils.equals(part.mId, "-10000")) {
            // 显示为“无”
            holder.mName.setText(R.string.none);
            holder.mIcon.setImageResource(R.drawable.prettify_common_icon_none_120);
        } else if (TextUtils.equals(part.mId, "-100")) {
            // 显示为“使用预设”
            holder.mName.setText(R.string.use_preset);
            holder.mIcon.setImageResource(R.drawable.makeup_icon_default_xxl_normal);
        } else {
            holder.mName.setText(part.mName);
            CDNUrl[] cdnList = getIconCdnUrls(part);
            loadImage(holder.mIcon, cdnList);
        }
        final boolean isSelectItem = position == mSelectedPartPosition;
        holder.mIcon.setSelected(isSelectItem);
        holder.mName.setSelected(isSelectItem);
        holder.mName.setTypeface(null, isSelectItem ? Typeface.BOLD: Typeface.NORMAL);

        // 设置小三角
        if (holder.mIndicator != null) {
            holder.mIndicator.setSelected(isSelectItem);
        }

        // The listener keeps the position from bind time; every selection change redraws all rows,
        // so the captured positions are refreshed.
        holder.itemView.setOnClickListener(v -> {
            if (mPrettifyForbidHelper.isForbidden()) {
                mPrettifyForbidHelper.showToast();
                return;
            }

            // Clicking the row that is already selected skips the redraw but still notifies the
            // listener, so the part can be opened again.
            if (position != mSelectedPartPosition) {
                mSelectedPartPosition = position;
                notifyDataSetChanged();
            }

            if (mMakeupSelectListener != null) {
                mMakeupSelectListener.onItemSelect(part);
            }
        });
    }

    /**
     * Picks the URL set for the icon. When isMakeupValid holds for the current suite, a part still
     * on its preset config shows mImageUrls and a changed part shows mSelectedImageUrls. For
     * example, a valid suite with a changed part gives mSelectedImageUrls; an invalid suite always
     * gives mImageUrls.
     */
    private CDNUrl[] getIconCdnUrls(MakeupPart part) {
        if (part == null) {
            return null;
        }
        if (MakeupConfigManager.getInstance().isMakeupValid(mCurrentSuite)) {
            if (MakeupConfigManager.getInstance().getMakeupModules(mMakeupKey).isPartPresetConfig(mCurrentSuite, part.mId)) {
                return part.mImageUrls;
            } else {
                return part.mSelectedImageUrls;
            }
        } else {
            return part.mImageUrls;
        }
    }
}
