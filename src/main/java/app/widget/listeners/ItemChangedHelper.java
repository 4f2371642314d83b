/*
 * Static item-selection defaults: the index reads as -1, and setting it, selecting or unselecting
 * has no effect.
 */
package app.widget.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.widget.OnItemChangedListener;

public final class ItemChangedHelper {

    public static int getItemIndex(OnItemChangedListener listener) {
        return -1;
    }

    /**
     * The index is not stored, so getItemIndex still returns -1 after any call here.
     */
    public static void setItemIndex(OnItemChangedListener listener, int index) {
    }

    public static void onItemSelected(OnItemChangedListener listener, RecyclerView.ViewHolder viewHolder) {
    }

    public static void onItemUnselected(OnItemChangedListener listener, RecyclerView.ViewHolder viewHolder) {
    }
}
