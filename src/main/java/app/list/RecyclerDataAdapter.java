/*
 * Abstract RecyclerView adapter base, generic over its view holder type, with no members.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerDataAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
