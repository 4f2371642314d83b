package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A favourite toggle's icon: it shows the favourite state as its selected state, and favorite() /
 * unfavorite() change it with a short pulse. The resource type names the icon set of the page that
 * uses it (the magic panel's collect button is one).
 */
public class CollectAnimationView extends AppCompatImageView {
  private static final long PULSE_DURATION = 150;
  private int mResourceType;
  private boolean mFavorite;

  public CollectAnimationView(Context context) {
    super(context);
  }

  public CollectAnimationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setResourceType(int resourceType, boolean favorite) {
    mResourceType = resourceType;
    setFavoriteState(favorite);
  }

  public int getResourceType() {
    return mResourceType;
  }

  public boolean isFavorite() {
    return mFavorite;
  }

  public void setFavoriteState(boolean favorite) {
    mFavorite = favorite;
    setSelected(favorite);
  }

  public void favorite() {
    setFavoriteState(true);
    pulse();
  }

  public void unfavorite() {
    setFavoriteState(false);
    pulse();
  }

  private void pulse() {
    animate().cancel();
    setScaleX(1.2f);
    setScaleY(1.2f);
    animate().scaleX(1f).scaleY(1f).setDuration(PULSE_DURATION).start();
  }
}
