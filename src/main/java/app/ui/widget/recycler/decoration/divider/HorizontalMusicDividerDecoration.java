package app.ui.widget.recycler.decoration.divider;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import lib.ui.widget.kit.list.decoration.HorizontalDividerDecoration;

/** The music lists' spacing and dividers, with the dividers set down from the list's top. */
public class HorizontalMusicDividerDecoration extends HorizontalDividerDecoration {
  private int mTopInset;

  public HorizontalMusicDividerDecoration(Drawable divider, int spacing, int startMargin,
      int endMargin) {
    super(divider, spacing, startMargin, endMargin);
  }

  public void setTopInset(int topInset) {
    mTopInset = topInset;
  }

  @Override
  protected int getDividerTop(RecyclerView parent) {
    return super.getDividerTop(parent) + mTopInset;
  }
}
