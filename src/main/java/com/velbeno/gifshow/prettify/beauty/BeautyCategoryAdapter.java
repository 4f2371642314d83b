/*
 * Lists beauty configs as selectable category rows, each labelled with its config's id, with the
 * selected row bold and marked selected. The selection is a config held in mSelectedBeautifyConfig
 * and matched to rows by mId, so it carries over to a new list whose configs have the same ids. A
 * tap passes two gates, the forbid helper and a running bubble animation. It then either reselects
 * the current config or moves the selection and redraws the two rows involved.
 */
package com.velbeno.gifshow.prettify.beauty;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.fragment.component.OnItemSelectListener;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.base.options.BeautyOption;
import com.velbeno.gifshow.prettify.utils.BeautifyForbidHelper;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.gifshow.recycler.widget.BaseRecyclerAdapter;

import app.ui.strings.BubbleAnimationHelper;

import java.util.List;

/**
 * The beauty panel's category list (the user's beauty configs, one a category). A tap on another
 * category selects it; a tap on the selected one opens its items (onItemReSelect). Forbidden
 * beauty only shows its toast.
 */
public class BeautyCategoryAdapter extends BaseRecyclerAdapter<BeautifyConfig, RecyclerView.ViewHolder> {
    public final BeautyOption mBeautyOption;
    public final OnItemSelectListener<BeautifyConfig> mItemSelectListener;
    public final BeautifyForbidHelper mBeautifyForbidHelper;
    /**
     * Matched to rows by mId; when null, no row is selected.
     */
    public BeautifyConfig mSelectedBeautifyConfig;

    public BeautyCategoryAdapter(BeautyOption beautyOption, OnItemSelectListener<BeautifyConfig> itemSelectListener,
            BeautifyForbidHelper beautifyForbidHelper) {
        mBeautyOption = beautyOption;
        mItemSelectListener = itemSelectListener;
        mBeautifyForbidHelper = beautifyForbidHelper;
    }

    public void setData(List<BeautifyConfig> configs) {
        // The whole list is redrawn.
        setList(configs);
        notifyDataSetChanged();
    }

    public void setSelectedBeautifyConfig(BeautifyConfig config) {
        // Does not redraw any rows; the caller must refresh the list for the new selection to
        // show.
        mSelectedBeautifyConfig = config;
    }

    /** The position of the category with the config's id; -1 for none. */
    @Override
    public int getItemPosition(BeautifyConfig config) {
        if (config == null) {
            return -1;
        }
        List<BeautifyConfig> list = getList();
        for (int i = 0; i < list.size(); i++) {
            // A linear scan; when ids repeat, the first row with that id wins.
            if (list.get(i).mId == config.mId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout comes from the option, so different options can style their categories
        // differently.
        View view = KwaiLayoutInflater.inflate(parent.getContext(), mBeautyOption.getCategoryItemLayoutRes(), parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BeautifyConfig config = getItem(position);
        if (config == null) {
            return;
        }
        // Computed at bind time and captured by the click handler; it stays correct because a tap
        // that moves the selection rebinds both the old and the new rows.
        boolean selected = mSelectedBeautifyConfig != null && mSelectedBeautifyConfig.mId == config.mId;
        TextView name = holder.itemView.findViewById(R.id.name);
        name.setText(String.valueOf(config.mId));
        name.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setSelected(selected);
        holder.itemView.setOnClickListener(v -> {
            // Forbidden beauty is checked first, so a forbidden tap shows the toast even while an
            // animation runs.
            if (mBeautifyForbidHelper != null && mBeautifyForbidHelper.isForbidden()) {
                mBeautifyForbidHelper.showToast();
                return;
            }
            // Taps during the bubble animation are dropped without feedback.
            if (BubbleAnimationHelper.isAnimationRunning()) {
                return;
            }
            if (selected) {
                mItemSelectListener.onItemReSelect(config);
            } else {
                // The old row is found before the selection changes: with the selection at row 2
                // and a tap on row 4, rows 2 and 4 are redrawn and the listener gets row 4's
                // config; a second tap on row 4 then reaches onItemReSelect.
                int old = getItemPosition(mSelectedBeautifyConfig);
                mSelectedBeautifyConfig = config;
                // -1 when nothing was selected or the old config is no longer in the list; then
                // only the tapped row is redrawn.
                if (old >= 0) {
                    notifyItemChanged(old);
                }
                notifyItemChanged(position);
                mItemSelectListener.onItemSelect(config);
            }
        });
    }
}
