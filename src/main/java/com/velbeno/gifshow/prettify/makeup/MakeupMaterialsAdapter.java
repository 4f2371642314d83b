/*
 * Shows the materials of one makeup part of a suite as a selectable list and tracks which row is
 * selected. refreshMaterialsAdapter removes the suite's auto-applied materials, installs the rest
 * and restores the selection from the material id stored for the adapter's key, while
 * selectMaterial moves the selection and reports it to the listener. Bound rows show the "-1000"
 * entry as "none" and flag materials whose files are not ready. A tap selects at once, or starts a
 * download first and selects the row when it completes.
 */
package com.velbeno.gifshow.prettify.makeup;

import android.graphics.Typeface;
import android.view.View;

import com.velbeno.gifshow.fragment.component.OnItemSelectListener;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.PassThroughParams;
import com.velbeno.gifshow.plugin.impl.prettify.MakeupPlugin;
import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.base.options.MakeupOption;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MakeupMaterialsAdapter extends BaseMakeupAdapter<MagicEmoji.EvdeLia> {

    /**
     * Index into the current list; onBindViewHolder compares each position with it to draw the
     * selected state, and getSelectedMaterial reads the item here.
     */
    public int mSelectedMaterialPosition;

    public MakeupMaterialsAdapter(MakeupOption makeupOption, OnItemSelectListener<MagicEmoji.EvdeLia> makeupSelectListener) {
        super(makeupOption, makeupSelectListener);
    }

    @Override
    public int getLayoutRes() {
        return mMakeupOption.getMaterialsLayoutRes();
    }

    /**
     * When filtering yields null, because the suite is invalid or materials is null, the method
     * returns before setList, so the shown list and selection stay as they were.
     */
    public void refreshMaterialsAdapter(MagicEmoji.EvdeLia suite, String partId, List<MagicEmoji.EvdeLia> materials) {
        List<MagicEmoji.EvdeLia> filteredMaterials = filterAutoApplyMaterials(suite, materials);
        if (filteredMaterials == null) {
            Log.d("MakeupMaterialsAdapter", "filterAutoApplyMaterials null");
            return;
        }
        setList(filteredMaterials);

        // The stored id is searched in the filtered list, so the index matches what is displayed;
        // e.g. stored id "m3" in [m1, m3] gives position 1. A null id selects the first row.
        String selectedMaterialId = MakeupConfigManager.getInstance().getMakeupModules(mMakeupKey).getMaterialId(suite.mId, partId);
        if (selectedMaterialId != null) {
            for (int i = 0; i < filteredMaterials.size(); ++i) {
                MagicEmoji.EvdeLia currentMaterial = filteredMaterials.get(i);
                if (currentMaterial != null && TextUtils.equals(currentMaterial.mId, selectedMaterialId)) {
                    mSelectedMaterialPosition = i;
                    break;
                }
            }
        } else {
            mSelectedMaterialPosition = 0;
        }

        // 刷新 Material 列表
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the given materials minus any whose id appears in an auto-apply entry
     * of the suite; e.g. auto-apply ids {m2} and materials [m1, m2, m3] give [m1, m3].
     */
    private List<MagicEmoji.EvdeLia> filterAutoApplyMaterials(MagicEmoji.EvdeLia suite, List<MagicEmoji.EvdeLia> materials) {
        if (!MakeupConfigManager.getInstance().isMakeupValid(suite) || materials == null) {
            return null;
        }
        Set<String> autoApplyMaterialIds = new HashSet<>();
        List<PassThroughParams.AutoApplyId> autoApplyIds = suite.mPassThroughParams.mAutoApplyIds;
        if (autoApplyIds != null) {
            for (PassThroughParams.AutoApplyId key : autoApplyIds) {
                autoApplyMaterialIds.addAll(key.mMaterialIds);
            }
        }
        List<MagicEmoji.EvdeLia> filteredMaterials = new ArrayList<>();
        for (MagicEmoji.EvdeLia material : materials) {
            if (!autoApplyMaterialIds.contains(material.mId)) {
                filteredMaterials.add(material);
            }
        }
        return filteredMaterials;
    }

    public int getSelectedMaterialPosition() {
        return mSelectedMaterialPosition;
    }

    public MagicEmoji.EvdeLia getSelectedMaterial() {
        return getItem(mSelectedMaterialPosition);
    }

    /**
     * Linear search by id over the current list; a null list, an empty id or no match all return
     * 0, the same value as a match on the first row.
     */
    public int getMaterialPositionByMaterialId(String materialId) {
        if (getList() == null || TextUtils.isEmpty(materialId)) {
            return 0;
        }

        List<MagicEmoji.EvdeLia> materials = getList();
        for (int i = 0; i < materials.size(); ++i) {
            MagicEmoji.EvdeLia currentMaterial = materials.get(i);
            if (currentMaterial != null && TextUtils.equals(currentMaterial.mId, materialId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Does nothing when the position is already selected. Otherwise the old and new rows are both
     * notified with a payload, so only those two rows are rebound, and the listener receives the
     * newly selected item.
     */
    public void selectMaterial(int selectedPosition) {
        if (selectedPosition != mSelectedMaterialPosition) {
            int lastMatPos = mSelectedMaterialPosition;
            mSelectedMaterialPosition = selectedPosition;

            notifyItemChanged(lastMatPos, false);
            notifyItemChanged(mSelectedMaterialPosition, false);

            if (mMakeupSelectListener != null) {
                mMakeupSelectListener.onItemSelect(getItem(selectedPosition));
            }
        }
    }

    @SuppressWarnings("WrongConstant")
    @Override
    public void onBindViewHolder(MakeupViewHolder holder, int position) {
        MagicEmoji.EvdeLia material = getItem(position);
        if (material == null) {
            return;
        }

        // The "-1000" id marks the none entry, which gets a fixed label and icons and never shows
        // the undownloaded flag.
        boolean isNone = TextUtils.equals(material.mId, "-1000");
        if (isNone) {
            holder.mName.setText(R.string.none);
            holder.mUndownloadFlag.setVisibility(View.GONE);
            holder.mIcon.setImageResource(R.drawable.prettify_common_icon_none);
            holder.mIcon.setBackgroundResource(R.drawable.prettify_common_icon_rect_new_ui);
        } else {
            holder.mName.setText(material.mName);
            // The undownloaded flag is hidden only when both checks pass:
            // isMakeupMaterialDownloaded returns true and the material's resources exist.
            boolean needSuiteDownload = MakeupDownloadHelper.isMakeupMaterialDownloaded(material);
            boolean isResourceExist = MakeupDownloadHelper.isMakeupMaterialResourceExists(material);
            holder.mUndownloadFlag.setVisibility(needSuiteDownload && isResourceExist ? View.GONE : View.VISIBLE);
            loadImage(holder.mIcon, material.mImages);
        }

        // Selection styling is set on every bind, since recycled views keep the state of the row
        // they last showed.
        boolean isSelected = position == mSelectedMaterialPosition;
        holder.mIcon.setSelected(isSelected);
        holder.mName.setSelected(isSelected);
        holder.mName.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        if (holder.mIndicator != null) {
            holder.mIndicator.setSelected(isSelected);
        }
        if (holder.mTagView != null) {
            holder.mTagView.setSelected(isSelected);
        }

        loadTag(holder.mTagView, material.getBottomMaskText(), material.getBottomMaskColor(), material.getBottomMastSecondColor(), false);

        // A material reported as downloaded and with no missing resource categories is selected at
        // once. Otherwise downloadMakeup runs and selection happens only in onComplete, so
        // progress and errors leave the current selection unchanged.
        holder.itemView.setOnClickListener(v -> {
            if (TextUtils.equals(material.mId, "-1000")) {
                selectMaterial(position);
            } else {
                boolean needSuiteDownload = MakeupDownloadHelper.isMakeupMaterialDownloaded(material);
                List<BaseCategory> needDownloadCategories = MakeupDownloadHelper.getMakeupMaterialNeedDownloadResource(material);
                if (CollectionUtils.isEmpty(needDownloadCategories) && needSuiteDownload) {
                    selectMaterial(position);
                } else {
                    downloadMakeup(holder, material, !needSuiteDownload, false, needDownloadCategories, new MakeupPlugin.DownloadListener() {
                        @Override
                        public void onProgress(float progress) {

                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onComplete() {
                            selectMaterial(position);
                        }
                    });
                }
            }
        });
    }
}
