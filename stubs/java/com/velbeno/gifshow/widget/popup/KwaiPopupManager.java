// Stands in for the popup library's popup manager (an outside UI library no registry serves): per
// activity it keeps the dialogs and bubbles that wait or show, asks the app's schedulers whether a
// new one may show, and lets them show the next one whenever one shows up or goes.
package com.velbeno.gifshow.widget.popup;

import android.app.Activity;

import app.popup.dialog.ConfirmDialog;
import app.popup.util.Popup;
import app.popup.util.function.PopupScheduler;
import app.popup.view.Bubble;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;

public class KwaiPopupManager {
  private final PopupScheduler<ConfirmDialog> mDialogScheduler;
  private final PopupScheduler<Bubble> mBubbleScheduler;
  private final Map<Object, List<Popup>> mDialogs = new WeakHashMap<>();
  private final Map<Object, List<Popup>> mBubbles = new WeakHashMap<>();
  private boolean mReleasing;

  public KwaiPopupManager(PopupScheduler<ConfirmDialog> dialogScheduler,
      PopupScheduler<Bubble> bubbleScheduler) {
    mDialogScheduler = dialogScheduler;
    mBubbleScheduler = bubbleScheduler;
  }

  /** True while the manager itself shows popups; Popup.show() then shows at once. */
  public boolean isReleasing() {
    return mReleasing;
  }

  @SuppressWarnings("unchecked")
  private PopupScheduler<Popup> schedulerOf(Popup popup) {
    return (PopupScheduler<Popup>) (PopupScheduler<?>)
        (popup instanceof Bubble ? mBubbleScheduler : mDialogScheduler);
  }

  private List<Popup> popupsOf(Popup popup) {
    Map<Object, List<Popup>> map = popup instanceof Bubble ? mBubbles : mDialogs;
    List<Popup> list = map.get(popup.getContext());
    if (list == null) {
      list = new ArrayList<>();
      map.put(popup.getContext(), list);
    }
    return list;
  }

  public void enqueue(Popup popup) {
    PopupScheduler<Popup> scheduler = schedulerOf(popup);
    int state = scheduler.stateOf(popup, false);
    if (state == PopupScheduler.STATE_PROHIBITED) {
      popup.discard();
      return;
    }
    List<Popup> popups = popupsOf(popup);
    if (!popups.contains(popup)) {
      popups.add(popup);
    }
    if (state == PopupScheduler.STATE_AVAILABLE) {
      release(() -> popup.show());
    } else {
      showNext(scheduler, popups);
    }
  }

  /** A popup dismissed or discarded leaves its queue; the next one may show. */
  public void remove(Popup popup) {
    List<Popup> popups = popupsOf(popup);
    if (popups.remove(popup) && !(popup.getContext() instanceof Activity
        && ((Activity) popup.getContext()).isFinishing())) {
      showNext(schedulerOf(popup), popups);
    }
  }

  private void showNext(PopupScheduler<Popup> scheduler, List<Popup> popups) {
    Queue<Popup> queue = scheduler.createQueue().create();
    queue.addAll(popups);
    List<Popup> ordered = new ArrayList<>();
    while (!queue.isEmpty()) {
      ordered.add(queue.poll());
    }
    release(() -> scheduler.showNext(ordered));
  }

  private void release(Runnable show) {
    boolean releasing = mReleasing;
    mReleasing = true;
    try {
      show.run();
    } finally {
      mReleasing = releasing;
    }
  }
}
