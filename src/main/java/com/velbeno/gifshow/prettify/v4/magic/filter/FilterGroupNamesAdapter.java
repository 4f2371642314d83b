/*
 * Shows one tappable name per filter group, the selected one bold and marked selected, and reports
 * taps by position to the listener set on it. The row count is the smaller of the group infos'
 * count and the names' count, so while either list is empty no rows show.
 */
package com.velbeno.gifshow.prettify.v4.magic.filter;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.model.FilterGroup;
import com.velbeno.gifshow.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of the filter groups over the filter list, one a group info; a tap on one tells the
 * listener its index. The names are the groups' own (FilterGroupController reads them off the
 * filters).
 */
public class FilterGroupNamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnGroupClickListener {
        void onGroupClick(int index);
    }

    public final List<FilterGroup.FilterGroupInfo> mGroupsInfo;
    public final List<String> mNames = new ArrayList<>();
    /**
     * -1 marks no group, since no row has that position.
     */
    public int mSelectedIndex = -1;
    public OnGroupClickListener mListener;

    public FilterGroupNamesAdapter(List<FilterGroup.FilterGroupInfo> groupsInfo) {
        mGroupsInfo = groupsInfo;
    }

    public void setNames(List<String> names) {
        mNames.clear();
        mNames.addAll(names);
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        // Redraws only on a real change, so selecting the same group again rebinds nothing.
        if (index != mSelectedIndex) {
            mSelectedIndex = index;
            notifyDataSetChanged();
        }
    }

    public void setListener(OnGroupClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // E.g. 3 group infos and 4 names show 3 rows; mGroupsInfo is used only for its size.
        return Math.min(mGroupsInfo.size(), mNames.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int padding = CommonUtil.dip2px(8f);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(0xFFFFFFFF);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(mNames.get(position));
        view.setTypeface(null, position == mSelectedIndex ? Typeface.BOLD : Typeface.NORMAL);
        view.setSelected(position == mSelectedIndex);
        view.setOnClickListener(v -> {
            if (mListener != null) {
                // Read at tap time, not bind time, so it stays right after rows move; it is -1
                // while the row is being removed, which the listener FilterGroupController sets
                // ignores.
                mListener.onGroupClick(holder.getAdapterPosition());
            }
        });
    }
}
