package d.x.a;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.RecycledViewPool for the list fragment: the listener given to setDiscardListener is
 * told of each holder the pool discards because its type's slots are full.
 */
public class DiscardNotifyingRecycledViewPool extends RecyclerView.RecycledViewPool {

  public interface DiscardListener {
    void onDiscard(RecyclerView.ViewHolder holder);
  }

  private DiscardListener mDiscardListener;

  public void setDiscardListener(DiscardListener listener) {
    mDiscardListener = listener;
  }

  @Override
  public void putRecycledView(RecyclerView.ViewHolder scrap) {
    int type = scrap.getItemViewType();
    int before = getRecycledViewCount(type);
    super.putRecycledView(scrap);
    if (mDiscardListener != null && getRecycledViewCount(type) == before) {
      mDiscardListener.onDiscard(scrap);
    }
  }
}
