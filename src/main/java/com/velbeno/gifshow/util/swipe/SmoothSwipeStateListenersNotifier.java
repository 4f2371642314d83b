/*
 * Keeps a list of swipe state listeners and fans each phase notification out to all of them in
 * insertion order. onStartMove is delivered once per gesture; the owner must call reset to arm it
 * again.
 */
package com.velbeno.gifshow.util.swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理 SmoothSwipeStateListener，辅助其接受回调
 */
public class SmoothSwipeStateListenersNotifier {
  // 是否已经执行过 onStartMove 。
  // 仅在第一次响应到 move 事件时会处理并通知 onStartMove 回调。
  public boolean mHasCalledStartMove = false;

  public final List<SmoothSwipeStateListener> mListeners = new ArrayList<>();

  public void addListener(SmoothSwipeStateListener listener) {
    // Null and duplicate listeners (by equals) are skipped, so no listener is called twice for one
    // event.
    if (listener != null && !mListeners.contains(listener)) {
      mListeners.add(listener);
    }
  }

  public void removeListener(SmoothSwipeStateListener listener) {
    mListeners.remove(listener);
  }

  // 重置 onStartMove 的通知状态
  public void reset() {
    mHasCalledStartMove = false;
  }

  public void notifyOnSwipingStart() {
    for (SmoothSwipeStateListener listener : mListeners) {
      listener.onSwipingStart();
    }
  }

  public void notifyOnSwipingEnd() {
    for (SmoothSwipeStateListener listener : mListeners) {
      listener.onSwipingEnd();
    }
  }

  public void notifyOnResettingStart() {
    for (SmoothSwipeStateListener listener : mListeners) {
      listener.onResettingStart();
    }
  }

  public void notifyOnResettingEnd() {
    for (SmoothSwipeStateListener listener : mListeners) {
      listener.onResettingEnd();
    }
  }

  public void notifyOnStartMove() {
    // Later moves in the same gesture return here, so listeners hear onStartMove only once until
    // reset.
    if (mHasCalledStartMove) {
      return;
    }

    mHasCalledStartMove = true;
    for (SmoothSwipeStateListener listener : mListeners) {
      listener.onStartMove();
    }
  }

  public int getListenerCount() {
    return mListeners.size();
  }
}
