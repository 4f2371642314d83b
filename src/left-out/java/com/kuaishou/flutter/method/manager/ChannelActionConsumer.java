/*
 * Holds Runnables in arrival order until onConnectionEstablished runs them. After that, run()
 * executes each new Runnable at once, and release() empties the queue and returns to queuing.
 */
package com.kuaishou.flutter.method.manager;

import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class ChannelActionConsumer implements OnConnectionEstablishedListener {
  public List<Runnable> mActions = new LinkedList<>();
  public boolean mEstablished;
  public final String mTag;

  public ChannelActionConsumer(String tag) {
    this.mTag = tag;
  }

  @Override public void onConnectionEstablished() {
    // The flag is set before draining, so a queued action that calls run() executes at once
    // instead of joining a list that is then cleared.
    mEstablished = true;
    // Iterate over a copy so pending actions may safely touch the queue.
    List<Runnable> runnables = new LinkedList<>(mActions);
    for (Runnable runnable : runnables) {
      Log.i(mTag, "execute pending " + runnable);
      runnable.run();
    }
    mActions.clear();
  }

  public void release() {
    Log.i(mTag, "released");
    mActions.clear();
    mEstablished = false;
  }

  public void run(Runnable runnable) {
    Log.i(mTag, "receive a new runnable " + runnable);
    if (mEstablished) {
      Log.i(mTag, "direct run " + runnable);
      runnable.run();
    } else {
      mActions.add(runnable);
    }
  }
}
