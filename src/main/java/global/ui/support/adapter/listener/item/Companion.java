package global.ui.support.adapter.listener.item;

import android.view.View;

/** A click on an item of a list adapter: its view, its position and its view holder. */
public interface Companion<VH> {
    void onItemClick(View view, int position, VH holder);
}
