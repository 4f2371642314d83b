/*
 * Plain holder for a sticky header view that keeps a reference to the header binder that created
 * it.
 */
package app.resources.strings5;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HistoryViewHolder extends RecyclerView.ViewHolder {

    public final HistoryHeaderBinder header;

    public HistoryViewHolder(HistoryHeaderBinder header, View itemView) {
        super(itemView);
        this.header = header;
    }
}
