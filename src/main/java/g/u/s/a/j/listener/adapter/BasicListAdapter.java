/*
 * Shows the dialog builder's list items as RecyclerView rows and turns a tap into a single choice.
 * The item count and text are read from the builder on every call. A tap stores the index in the
 * builder, calls its list callback, then dismisses the dialog, so the dialog closes after one
 * pick.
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

public class BasicListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public final ConfirmDialog.Builder builder;

    public BasicListAdapter(ConfirmDialog.Builder builder) {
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
        view.setOnClickListener(v -> {
            // Position is read at tap time, not captured at creation, because the holder is reused
            // for different rows.
            int which = holder.getAdapterPosition();
            ConfirmDialog dialog = builder.getDialog();
            builder.setSelectedIndex(which);
            builder.getListCallback().onItemClick(dialog, v, which);
            dialog.dismiss(4);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        TextView itemView = holder.itemView.findViewById(WidgetIds.item);
        itemView.setText(builder.getListItems().get(position));
        // Only the row matching the stored selected index is marked selected.
        itemView.setSelected(position == builder.getSelectedIndex());
    }
}
