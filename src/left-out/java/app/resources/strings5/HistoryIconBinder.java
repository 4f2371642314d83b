/*
 * Shows a per-row icon chosen by the entry's group: the search icon for header id 1 and the
 * history icon for every other id.
 */
package app.resources.strings5;

import android.view.View;
import android.widget.ImageView;

import com.velbeno.utility.ViewBindUtils;

public class HistoryIconBinder extends BaseSearchHistoryAdapter.HistoryItemBinder {
    
    public final HistoryAdapter owner;
    public ImageView icon;
    
    public HistoryIconBinder(HistoryAdapter rootIn) {
        // Qualified super call, needed because HistoryItemBinder is an inner class of the adapter.
        rootIn.super();
        this.owner = rootIn;
    }

    @Override
    public void bindViews(View v) {
        this.icon = ViewBindUtils.bindWidget(v, ViewIds.history_icon);
    }
    
    @Override
    public void bindData() {
        // Needs setData and bindViews to have run first, since data and icon are both read without
        // null checks.
        if (this.data.mHeaderId == 1) {
            this.icon.setImageResource(DrawableIds.universal_icon_search_grey_m_normal);
        } else {
            this.icon.setImageResource(DrawableIds.search_icon_history_normal);
        }
    }
}
