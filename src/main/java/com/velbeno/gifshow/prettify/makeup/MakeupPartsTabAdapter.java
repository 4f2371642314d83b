/*
 * Shows makeup parts as a row of tabs for the current suite. It drops the use-preset entry,
 * restores the suite's last chosen part as the selection, and marks parts that differ from the
 * preset with an icon. A tab click updates mSelectedPartPosition and mPreviousSelectedPartPosition
 * so only the two affected tabs redraw. Applying a suite instead re-inits the
 * RecycleViewWithIndicator, redraws every tab and runs mDataSetChangedListener. Because that
 * listener runs without a null check, setDataSetChangedListener must be called before any refresh.
 * Preset checks go through MakeupConfigManager using the option's makeup key.
 */
package com.velbeno.gifshow.prettify.makeup;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.kwai.library.widget.button.SizeAdjustableRadioButton;
import com.velbeno.gifshow.fragment.component.OnItemSelectListener;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MakeupPart;
import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.base.options.MakeupOption;
import com.velbeno.gifshow.prettify.widget.RecycleViewWithIndicator;
import com.velbeno.gifshow.recycler.widget.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MakeupPartsTabAdapter extends BaseRecyclerAdapter <MakeupPart, MakeupPartsTabAdapter.MakeupPartsTabViewHolder> {

    public int mSelectedPartPosition;
    /**
     * Stays -1 until the first tab click; it is only read to redraw the tab that lost the
     * selection.
     */
    public int mPreviousSelectedPartPosition = -1;
    public MagicEmoji.EvdeLia mCurrentSuite;
    public Runnable mDataSetChangedListener;
    public RecycleViewWithIndicator mRecycleViewWithIndicator;
    public MakeupOption mMakeupOption;
    public OnItemSelectListener<MakeupPart> mOnItemSelectListener;

    public MakeupPartsTabAdapter(MakeupOption makeupOption, OnItemSelectListener<MakeupPart> listener, @NonNull RecycleViewWithIndicator recycleViewWithIndicator) {
        mMakeupOption = makeupOption;
        mOnItemSelectListener = listener;
        mRecycleViewWithIndicator = recycleViewWithIndicator;
    }

    public MagicEmoji.EvdeLia getCurrentSuite() {
        return mCurrentSuite;
    }

    public MakeupPart getSelectedPart() {
        return getItem(mSelectedPartPosition);
    }

    /**
     * @return 该部位是否使用预设妆容
     */
    public boolean isPresetPart(String partId) {
        // With no suite every part counts as preset, so no changed icon appears.
        if (getCurrentSuite() == null) {
            return true;
        }
        return MakeupConfigManager.getInstance().getMakeupModules(mMakeupOption.getMakeupKey())
                .isPartPresetConfig(getCurrentSuite(), partId);
    }

    /**
     * @return 当前妆容套装是否是默认妆容
     */
    public boolean isPresetSuites() {
        // With no suite the suite counts as preset.
        if (getCurrentSuite() == null) {
            return true;
        }
        return MakeupConfigManager.getInstance().getMakeupModules(mMakeupOption.getMakeupKey())
                .isSuitePresetConfigs(getCurrentSuite());
    }

    public void onMakeupPartChange() {
        // Redraws only the currently selected tab.
        notifyItemChanged(mSelectedPartPosition, false);
    }

    public void onSelectItem(MakeupPart item) {
        if (mOnItemSelectListener != null) mOnItemSelectListener.onItemSelect(item);
    }

    public void refreshPartsAdapter(MagicEmoji.EvdeLia suite, List<MakeupPart> parts) {
        if (parts != null) {
            // 去掉“使用预设”条目
            parts = new ArrayList<>(Collections2.filter(parts, part -> part != null && !"-100".equals(part.mId)));
        }
        // A null list becomes empty, so the index lookup below always has a list to search.
        setList(parts == null ? new ArrayList<MakeupPart>() : parts);
        refreshPartsAdapterForSuite(suite);
    }

    public void refreshPartsAdapterForSuite(MagicEmoji.EvdeLia suite) {
        // With no suite or no stored last part id, tab 0 is chosen. An id not in the list makes
        // indexOf return -1, which also falls back to 0. For example, a last id of B in [A, B, C]
        // selects position 1.
        String lastPartId = suite != null ? MakeupConfigManager.getInstance().getMakeupModules(mMakeupOption.getMakeupKey()).getLastPartId(suite.mId) : null;
        int lastSelectedPartPosition = TextUtils.isEmpty(lastPartId) ? 0 : Iterables.indexOf(getList(), part -> part != null && TextUtils.equals(part.mId, lastPartId));
        if (lastSelectedPartPosition < 0) {
            lastSelectedPartPosition = 0;
        }
        mCurrentSuite = suite;
        mSelectedPartPosition = lastSelectedPartPosition;
        // The indicator is re-initialised before the redraw so the updateView calls during binding
        // start from a fresh state.
        mRecycleViewWithIndicator.init();
        notifyDataSetChanged();
        // Called unconditionally, so a listener must already be set.
        mDataSetChangedListener.run();
    }

    public void setDataSetChangedListener(Runnable listener) {
        mDataSetChangedListener = listener;
    }

    @NonNull
    @Override
    public MakeupPartsTabAdapter.MakeupPartsTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = KwaiLayoutInflater.inflate(parent.getContext(), mMakeupOption.getPartLayoutTabRes(), parent, false);
        return new MakeupPartsTabViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MakeupPartsTabViewHolder holder, final int position) {
        final MakeupPart part = getItem(position);
        if (part == null) return;
        holder.mPartBtn.setText(part.mName);
        final boolean isSelectItem = position == mSelectedPartPosition;
        // The indicator receives every tab's position and whether it is selected.
        mRecycleViewWithIndicator.updateView(holder.itemView, position, isSelectItem);

        // Clears animations left on recycled views before the alpha and typeface are set.
        holder.mPartBtn.clearAnimation();
        holder.mChangedIcon.clearAnimation();

        // Unselected tabs are drawn at 52% opacity.
        holder.mPartBtn.setAlpha(isSelectItem ? 1.0F : 0.52F);
        Typeface tf = holder.mPartBtn.getTypeface();
        // With no typeface yet, the default or default bold face is used. Otherwise the current
        // face is set with the bold style, or rebuilt at normal style through Typeface.create.
        if (tf == null) {
            tf = isSelectItem ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
            holder.mPartBtn.setTypeface(tf);
        } else if (isSelectItem) {
            holder.mPartBtn.setTypeface(tf, Typeface.BOLD);
        } else {
            holder.mPartBtn.setTypeface(Typeface.create(tf, Typeface.NORMAL));
        }
        // The changed icon shows only on unselected tabs whose part is not on its preset;
        // INVISIBLE keeps its layout space.
        holder.mChangedIcon.setVisibility(isSelectItem || isPresetPart(part.mId) ? View.INVISIBLE : View.VISIBLE);
        holder.mPartBtn.setOnClickListener(v -> {
            // Clicking the tab that is already selected does nothing, and the listener is not
            // called.
            if (position != mSelectedPartPosition) {
                mPreviousSelectedPartPosition = mSelectedPartPosition;
                mSelectedPartPosition = position;
                onSelectItem(part);
                // Only the old and new tabs redraw; moving from tab 2 to tab 4 redraws positions 2
                // and 4.
                notifyItemChanged(mPreviousSelectedPartPosition);
                notifyItemChanged(position);
            }
        });

    }

    /**
     * Holds the tab button and changed icon looked up from each inflated tab layout.
     */
    static class MakeupPartsTabViewHolder extends RecyclerView.ViewHolder {
        public SizeAdjustableRadioButton mPartBtn;
        public View mChangedIcon;
        public View mTabPartLayout;

        public MakeupPartsTabViewHolder(@NonNull View itemView) {
            super(itemView);
            mPartBtn = itemView.findViewById(R.id.makeup_part_btn);
            mChangedIcon = itemView.findViewById(R.id.makeup_part_changed_icon);
            mTabPartLayout = itemView.findViewById(R.id.makeup_tab_part_layout);
        }
    }

}
