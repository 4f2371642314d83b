package app.refresh.anim.loading;

/**
 * Single-method callback; no range for progress is enforced here.
 */
public interface ProgressCallback {

  /**
   * On progress update callback.
   *
   * @param progress Progress.
   */
  void onProgressUpdate(float progress);
}
