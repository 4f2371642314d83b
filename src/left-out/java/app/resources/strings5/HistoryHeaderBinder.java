/*
 * Creates header views for the history adapter from the owner's header layout and sets each
 * header's title from the entry's group id.
 */
package app.resources.strings5;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.widget.search.SearchHistoryData;
import com.velbeno.utility.ViewUtil;

public class HistoryHeaderBinder implements BaseSearchHistoryAdapter.HeaderViewFactory {
    public final HistoryAdapter owner;
    
    public HistoryHeaderBinder(HistoryAdapter input) {
        this.owner = input;
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder vh, SearchHistoryData history, int headerId) {
        if (history == null) {
            return;
        }
        TextView title = vh.itemView.findViewById(ViewIds.group_name);
        // Only ids 1 and 2 have titles; for any other id the text is left alone, so a reused
        // header view keeps its previous title.
        if (history.mHeaderId == 1) {
            title.setText(StringIds.maybe_want_to_search);
        } else if (history.mHeaderId == 2) {
            title.setText(StringIds.history_record);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup p) {
        // The owner's cached layout provider is already set here, because initialize creates the
        // provider before the header factory.
        return new HistoryViewHolder(this, ViewUtil.inflate(p,
                ((HistoryAdapter.getLayoutProvider(this.owner)).getHeaderLayoutId())));
    }
}
