package d.x.a;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin class over RecyclerView.RecycledViewPool under the short name the list fragment uses:
 * a(listener) is told of each holder the pool discards because its type's slots are full,
 * d() is clear().
 */
public class e_2 extends RecyclerView.RecycledViewPool {

  public interface DiscardListener {
    void onDiscard(RecyclerView.ViewHolder holder);
  }

  private DiscardListener mDiscardListener;

  public void a(DiscardListener listener) {
    mDiscardListener = listener;
  }

  public void d() {
    clear();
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
