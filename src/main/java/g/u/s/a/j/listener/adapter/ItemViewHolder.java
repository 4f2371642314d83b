/*
 * Holds a list row's root view and nothing else; the adapters find the child views through
 * itemView when binding.
 */
package g.u.s.a.j.listener.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
