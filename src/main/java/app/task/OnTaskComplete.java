/*
 * Callback that receives the task whenever its listener registry notifies.
 */
package app.task;

public interface OnTaskComplete<TResult> {

    void onComplete(Task<TResult> task);

}
