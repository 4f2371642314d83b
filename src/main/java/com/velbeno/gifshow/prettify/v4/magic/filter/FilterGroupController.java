package com.velbeno.gifshow.prettify.v4.magic.filter;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.widget.ScrollToCenterRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the filter groups' names to the filter list: a group's name tapped scrolls the list to
 * its first filter, a filter selected marks its group's name, the clear button takes the filter
 * off.
 */
public class FilterGroupController {
    public final PrettifyConfigView mFilterList;
    public final FilterAdapter mFilterAdapter;
    public final ScrollToCenterRecyclerView mGroupNamesList;
    public final FilterGroupNamesAdapter mGroupNamesAdapter;
    /** The group ids in the list's order, and the position of each one's first filter. */
    public final List<String> mGroupIds = new ArrayList<>();
    public final List<Integer> mGroupStarts = new ArrayList<>();

    public FilterGroupController(PrettifyConfigView filterList, FilterAdapter filterAdapter,
            ScrollToCenterRecyclerView groupNamesList, FilterGroupNamesAdapter groupNamesAdapter) {
        mFilterList = filterList;
        mFilterAdapter = filterAdapter;
        mGroupNamesList = groupNamesList;
        mGroupNamesAdapter = groupNamesAdapter;
        // the presenter fills the filters right after making this controller
        filterAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshGroups();
            }
        });
        filterList.post(this::refreshGroups);
        groupNamesAdapter.setListener(index -> {
            if (index >= 0 && index < mGroupStarts.size()) {
                groupNamesAdapter.setSelectedIndex(index);
                mFilterList.scrollToPositionToCenter(mGroupStarts.get(index));
            }
        });
    }

    /** Reads the groups (their first filters and names) off the filter list. */
    public void refreshGroups() {
        mGroupIds.clear();
        mGroupStarts.clear();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < mFilterAdapter.mFilters.size(); i++) {
            FilterConfig config = mFilterAdapter.mFilters.get(i);
            if (config.isDivider() || mGroupIds.contains(config.getGroupId())) {
                continue;
            }
            mGroupIds.add(config.getGroupId());
            mGroupStarts.add(i);
            names.add(config.getGroupName());
        }
        mGroupNamesAdapter.setNames(names);
    }

    public void onFilterItemSelected(FilterConfig selectedFilter) {
        int index = selectedFilter == null || selectedFilter.isEmptyFilter() ? -1
                : mGroupIds.indexOf(selectedFilter.getGroupId());
        mGroupNamesAdapter.setSelectedIndex(index);
        if (index >= 0) {
            mGroupNamesList.selectAndScroll(index);
        }
    }

    /** No filter: the list marks none and the listener hears the empty filter. */
    public void handleClearFilter() {
        if (mFilterAdapter.getSelectedPosition() < 0) {
            return;
        }
        mFilterAdapter.clearSelected();
        if (mFilterAdapter.getListener() != null) {
            mFilterAdapter.getListener().onFilterItemSelected(-1, FilterConfig.getEmpty(), FilterSelectSource.FILTER);
        }
    }
}
