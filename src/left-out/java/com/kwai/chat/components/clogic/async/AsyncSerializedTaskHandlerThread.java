/*
 * Runs tasks one at a time on a single handler thread. Each post variant wraps a task in a
 * MESSAGE_RUN message, stamps when the task starts waiting, and queues it normally, after a delay,
 * or at the front. processMessage then drops a task whose wait has reached a positive max wait
 * time and runs the rest. Both task types share this path and are told apart by instanceof.
 * removeTask hands the task and MESSAGE_RUN to the processor's removeMessage.
 */
package com.kwai.chat.components.clogic.async;

import android.os.Message;

public class AsyncSerializedTaskHandlerThread {
  public static final int MESSAGE_RUN = 0;
  private class SerializedAsyncProcessor extends CustomHandlerThread {
    public SerializedAsyncProcessor(String processName, int priority, boolean isRunImmediate) {
      super(processName, priority, isRunImmediate);
    }

    @Override
    public void processMessage(Message msg) {
      switch (msg.what) {
        case MESSAGE_RUN:
          if (msg.obj instanceof WeakAsyncSerializedTask) {
            WeakAsyncSerializedTask runnable = (WeakAsyncSerializedTask)msg.obj;
            // A max wait of zero or less disables expiry. For example, with a max wait of 500 ms,
            // a task stamped at 1000 and handled at 1600 has waited 600 ms, so it is skipped
            // without running.
            if (runnable.getMaxWaitTime() > 0
                && Math.abs(System.currentTimeMillis() - runnable.getStartWaitTime()) >= runnable.getMaxWaitTime()) {
              break;
            }

            runnable.run();
          } else {
            // Any MESSAGE_RUN payload that is not a WeakAsyncSerializedTask is cast to
            // AsyncSerializedTask, which matches what the post overloads in this class send.
            AsyncSerializedTask runnable = (AsyncSerializedTask)msg.obj;
            if (runnable.getMaxWaitTime() > 0
                && Math.abs(System.currentTimeMillis() - runnable.getStartWait()) >= runnable.getMaxWaitTime()) {
              break;
            }

            runnable.run();
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * Owns the thread and its queue; every post and removeTask call goes through it.
   */
  public final SerializedAsyncProcessor mAsyncProcessor;

  public AsyncSerializedTaskHandlerThread(String processName, boolean isRunImmediate) {
    // Uses the platform default thread priority.
    this(processName, android.os.Process.THREAD_PRIORITY_DEFAULT, isRunImmediate);
  }

  public AsyncSerializedTaskHandlerThread(String processName, int priority, boolean isRunImmediate) {
    mAsyncProcessor = new SerializedAsyncProcessor(processName, priority, isRunImmediate);
  }

  public void destroy() {
    if (mAsyncProcessor != null) {
      mAsyncProcessor.destroy();
    }
  }

  public boolean isAlive() {
    return mAsyncProcessor != null && mAsyncProcessor.isAlive();
  }

  /**
   * A null task is ignored and null is returned. Otherwise the same task is returned, so the
   * caller can keep it for removeTask.
   */
  public AsyncSerializedTask post(AsyncSerializedTask task) {
    if (task != null) {
      Message message = mAsyncProcessor.obtainMessage();
      message.what = MESSAGE_RUN;
      message.obj = task;
      task.setStartWait(System.currentTimeMillis());
      mAsyncProcessor.sendMessage(message);
    }
    return task;
  }

  public WeakAsyncSerializedTask post(WeakAsyncSerializedTask task) {
    if (task != null) {
      Message message = mAsyncProcessor.obtainMessage();
      message.what = MESSAGE_RUN;
      message.obj = task;
      task.setStartWaitTime(System.currentTimeMillis());
      mAsyncProcessor.sendMessage(message);
    }
    return task;
  }

  public AsyncSerializedTask postDelayed(AsyncSerializedTask task, long delayMills) {
    if (task != null) {
      Message message = mAsyncProcessor.obtainMessage();
      message.what = MESSAGE_RUN;
      message.obj = task;
      // The wait stamp is set to when the message becomes due, not when it was posted. Expiry
      // therefore counts only time spent waiting after the delay.
      task.setStartWait(System.currentTimeMillis() + delayMills);
      mAsyncProcessor.sendMessageDelayed(message, delayMills);
    }
    return task;
  }

  public WeakAsyncSerializedTask postDelayed(WeakAsyncSerializedTask task, long delayMills) {
    if (task != null) {
      Message message = mAsyncProcessor.obtainMessage();
      message.what = MESSAGE_RUN;
      message.obj = task;
      task.setStartWaitTime(System.currentTimeMillis() + delayMills);
      mAsyncProcessor.sendMessageDelayed(message, delayMills);
    }
    return task;
  }

  /**
   * The message goes ahead of all queued messages but cannot preempt a task that is already
   * running.
   */
  public AsyncSerializedTask postFront(AsyncSerializedTask task) {
    if (task != null) {
      Message message = mAsyncProcessor.obtainMessage();
      message.what = MESSAGE_RUN;
      message.obj = task;
      task.setStartWait(System.currentTimeMillis());
      mAsyncProcessor.sendMessageAtFrontOfQueue(message);
    }
    return task;
  }

  public WeakAsyncSerializedTask postFront(WeakAsyncSerializedTask task) {
    if (task != null) {
      Message message = mAsyncProcessor.obtainMessage();
      message.what = MESSAGE_RUN;
      message.obj = task;
      task.setStartWaitTime(System.currentTimeMillis());
      mAsyncProcessor.sendMessageAtFrontOfQueue(message);
    }
    return task;
  }

  public void removeTask(WeakAsyncSerializedTask task) {
    mAsyncProcessor.removeMessage(MESSAGE_RUN, task);
  }
  public void removeTask(AsyncSerializedTask task) {
    mAsyncProcessor.removeMessage(MESSAGE_RUN, task);
  }
}
