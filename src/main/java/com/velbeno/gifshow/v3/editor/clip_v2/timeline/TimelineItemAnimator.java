package com.velbeno.gifshow.v3.editor.clip_v2.timeline;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The timeline's item animator: the default animations, telling its listeners when an item's
 * remove animation has finished (the timeline then redraws the thumbnails of the items left).
 */
public class TimelineItemAnimator extends DefaultItemAnimator {

  private final List<AnimationListener> mAnimationListeners = new ArrayList<>();

  public void addAnimateListener(AnimationListener listener) {
    mAnimationListeners.add(listener);
  }

  public void removeAnimateListener(AnimationListener listener) {
    mAnimationListeners.remove(listener);
  }

  @Override
  public void onRemoveFinished(@NonNull RecyclerView.ViewHolder item) {
    super.onRemoveFinished(item);
    // A copy: a listener may remove itself while it is told.
    for (AnimationListener listener : new ArrayList<>(mAnimationListeners)) {
      listener.onFinish(item.itemView);
    }
  }

  public interface AnimationListener {
    void onFinish(View view);
  }
}
