package com.velbeno.gifshow.prettify.v4.magic.filter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.util.CommonUtil;

import java.util.List;

/**
 * The filter panel's list over the presenter's filters: a tap selects a filter (the listener
 * hears it), dividers between the groups take no taps, a filter whose resources are not yet here
 * carries a flag.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told of a filter selected in the list and of each filter shown. */
    public interface OnFilterItemListener {
        void onFilterItemSelected(int position, FilterConfig selectedFilter, FilterSelectSource source);

        void onFilterItemShow(View view, int position, FilterConfig selectedFilter);
    }

    private static final int TYPE_FILTER = 0;
    private static final int TYPE_DIVIDER = 1;

    public final List<FilterConfig> mFilters;
    public OnFilterItemListener mListener;
    public FilterPlugin.FilterEntranceType mEntranceType;
    /** The filter in use; -1 for none. */
    public int mSelectedPosition = -1;
    /** The filter marked in the list; follows mSelectedPosition but for clearSelectedForUi. */
    public int mUiSelectedPosition = -1;

    public FilterAdapter(List<FilterConfig> filters) {
        mFilters = filters;
    }

    public void setListener(OnFilterItemListener listener) {
        mListener = listener;
    }

    public OnFilterItemListener getListener() {
        return mListener;
    }

    public void setEntranceType(FilterPlugin.FilterEntranceType entranceType) {
        mEntranceType = entranceType;
    }

    public FilterConfig getItem(int position) {
        return position >= 0 && position < mFilters.size() ? mFilters.get(position) : null;
    }

    /** The listed filter with the id; null where none has it. */
    public FilterConfig getItemWithFilterId(int filterId) {
        for (FilterConfig config : mFilters) {
            if (!config.isDivider() && config.mFilterId == filterId) {
                return config;
            }
        }
        return null;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public FilterConfig getSelectedItem() {
        return getItem(mSelectedPosition);
    }

    /** Selects the filter with the config's id; setSelected tells the listener too. */
    public void selectItem(FilterConfig filterInfo, FilterSelectSource source, boolean setSelected) {
        int position = mFilters.indexOf(getItemWithFilterId(filterInfo.mFilterId));
        if (position < 0) {
            return;
        }
        mSelectedPosition = mUiSelectedPosition = position;
        notifyDataSetChanged();
        if (setSelected && mListener != null) {
            mListener.onFilterItemSelected(position, mFilters.get(position), source);
        }
    }

    /** Selects the filter at the position and tells the listener. */
    public void selectItem(int position, FilterSelectSource source) {
        FilterConfig config = getItem(position);
        if (config == null || config.isDivider()) {
            return;
        }
        mSelectedPosition = mUiSelectedPosition = position;
        notifyDataSetChanged();
        if (mListener != null) {
            mListener.onFilterItemSelected(position, config, source);
        }
    }

    /** No filter is in use any more. */
    public void clearSelected() {
        mSelectedPosition = mUiSelectedPosition = -1;
        notifyDataSetChanged();
    }

    /** The list marks no filter; the one in use stays. */
    public void clearSelectedForUi() {
        mUiSelectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mFilters.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mFilters.get(position).isDivider() ? TYPE_DIVIDER : TYPE_FILTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_DIVIDER) {
            view = new View(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(CommonUtil.dip2px(1f), CommonUtil.dip2px(48f)));
            view.setBackgroundColor(0x33FFFFFF);
        } else {
            view = KwaiLayoutInflater.inflate(parent.getContext(), R.layout.prettify_common_pic_item_new_ui, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterConfig config = mFilters.get(position);
        if (config.isDivider()) {
            return;
        }
        boolean selected = position == mUiSelectedPosition;
        TextView name = holder.itemView.findViewById(R.id.name);
        name.setText(config.mDisplayName);
        name.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setSelected(selected);
        View undownloaded = holder.itemView.findViewById(R.id.undownload_flag);
        undownloaded.setVisibility(FilterDownloadHelper.isFilterResExist(config) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION && at != mUiSelectedPosition) {
                selectItem(at, FilterSelectSource.FILTER);
            }
        });
        if (mListener != null) {
            mListener.onFilterItemShow(holder.itemView, position, config);
        }
    }
}
