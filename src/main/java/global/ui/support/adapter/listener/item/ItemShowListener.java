package global.ui.support.adapter.listener.item;

import android.view.View;

/** An item of a list adapter was bound on screen: its view, its position and its view holder. */
public interface ItemShowListener<VH> {
    void onItemShow(View view, int position, VH holder);
}
