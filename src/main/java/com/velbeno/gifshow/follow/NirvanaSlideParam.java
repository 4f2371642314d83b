/*
 * Two slide modes with fixed flags: DETAIL shows the top info label and is available for any
 * value, while FREQUENT_USER returns true for isCustomLiveWatch and is available only for 16.
 */
package com.velbeno.gifshow.follow;

public enum NirvanaSlideParam {
  DETAIL {
    @Override
    public boolean isCustomLiveWatch() {
      return false;
    }

    @Override
    public boolean isAvailable(int params) {
      return true;
    }

    @Override
    public boolean showTopInfoLabel() {
      return true;
    }
  },
  FREQUENT_USER {
    @Override
    public boolean isCustomLiveWatch() {
      return true;
    }

    @Override
    public boolean isAvailable(int params) {
      return params == 16;
    }

    @Override
    public boolean showTopInfoLabel() {
      return false;
    }
  };

  public abstract boolean showTopInfoLabel();

  public abstract boolean isCustomLiveWatch();

  public abstract boolean isAvailable(int params);
}
