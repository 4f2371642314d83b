/*
 * Settings for how the local album's tab shows its works: the grid's column count, whether each
 * item shows a duration or a type icon, the action a tap performs and whether a head view is
 * shown; any setting left unset stays 0 or false.
 */
package com.velbeno.gifshow.album;

/** How the local album's tab shows its works: columns, which marks each item has, what a tap does. */
public class LocalAlbumParams {
  public int mColumnCount;
  public boolean mNeedShowDuration;
  public boolean mNeedShowTypeIcon;
  public int mItemClickAction;
  public boolean mNeedShowHeadView;

  public static class Builder {
    private final LocalAlbumParams mParams = new LocalAlbumParams();

    public Builder setColumnCount(int columnCount) {
      mParams.mColumnCount = columnCount;
      return this;
    }

    public Builder setNeedShowDuration(boolean needShowDuration) {
      mParams.mNeedShowDuration = needShowDuration;
      return this;
    }

    public Builder setNeedShowTypeIcon(boolean needShowTypeIcon) {
      mParams.mNeedShowTypeIcon = needShowTypeIcon;
      return this;
    }

    public Builder setItemClickAction(int itemClickAction) {
      mParams.mItemClickAction = itemClickAction;
      return this;
    }

    public Builder setNeedShowHeadView(boolean needShowHeadView) {
      mParams.mNeedShowHeadView = needShowHeadView;
      return this;
    }

    /**
     * Hands back the builder's own instance rather than a copy, so a setter called on the builder
     * after this still changes the params already returned.
     */
    public LocalAlbumParams build() {
      return mParams;
    }
  }
}
