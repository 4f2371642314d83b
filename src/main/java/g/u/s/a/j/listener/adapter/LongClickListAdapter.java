/*
 * Shows the builder's list items as numbered RecyclerView rows that report taps and long presses
 * without closing the dialog. Each listener is attached only when the builder has the matching
 * callback at view creation time. Either gesture stores the row index in the builder before
 * calling its callback.
 */
package g.u.s.a.j.listener.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.popup.ids.WidgetIds;
import app.popup.dialog.ConfirmDialog;

public class LongClickListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public final ConfirmDialog.Builder builder;

    public LongClickListAdapter(@NonNull ConfirmDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public int getItemCount() {
        return builder.getListItems().size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(builder.getListItemLayout(), parent, false);
        final ItemViewHolder holder = new ItemViewHolder(view);
        // Without a list callback the row gets no click listener at all, so taps do nothing.
        if (builder.getListCallback() != null) {
            view.setOnClickListener(v -> {
                int which = holder.getAdapterPosition();
                builder.setSelectedIndex(which);
                builder.getListCallback().onItemClick(builder.getDialog(), v, which);
            });
        }
        if (builder.getListLongCallback() != null) {
            view.setOnLongClickListener(v -> {
                int which = holder.getAdapterPosition();
                builder.setSelectedIndex(which);
                builder.getListLongCallback().onItemClick(builder.getDialog(), v, which);
                // Returning true consumes the long press, so Android does not also deliver a
                // normal click.
                return true;
            });
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        TextView itemView = holder.itemView.findViewById(WidgetIds.item);
        itemView.setText(builder.getListItems().get(position));
        TextView indexView = holder.itemView.findViewById(WidgetIds.index);
        // Numbers are one-based: position 0 shows "1." and position 4 shows "5.".
        indexView.setText(position + 1 + ".");
    }
}
