package app.cache;

/**
 * One task of the launch: run on a pool thread at its priority (TaskRunnable), ordered by its
 * execute priority (TaskPriorityComparator, lower first), with its state (0 waiting, 1 running,
 * 2 finished), its run time and those waiting for it to finish.
 */
public abstract class LaunchTask implements Runnable {

  /** android.os.Process priority of the thread that runs the task. */
  public int mThreadPriority = android.os.Process.THREAD_PRIORITY_DEFAULT;

  private volatile int mState;
  private volatile long mCostTime;
  private final Object mLock = new Object();

  /** Lower runs first. */
  public int getExecutePriority() {
    return 0;
  }

  public int getState() {
    return mState;
  }

  public void switchState(int state) {
    mState = state;
  }

  public boolean isFinished() {
    return mState == 2;
  }

  public void recordTime(long costTime) {
    mCostTime = costTime;
  }

  public long getCostTime() {
    return mCostTime;
  }

  /** Wakes those blocked in waitFinished(). */
  public void notifyFinished() {
    synchronized (mLock) {
      mLock.notifyAll();
    }
  }

  /** Blocks until the task has finished. */
  public void waitFinished() throws InterruptedException {
    synchronized (mLock) {
      while (mState != 2) {
        mLock.wait();
      }
    }
  }

  /** Called once the task has run and been reported; a task keeps nothing to free by default. */
  public void recycle() {
  }
}
