/*
 * Receives progress updates as a key, a progress int and a time in milliseconds.
 */
package app.im;

public abstract class ProgressListener {
    public abstract void onUpdate(String key, int progress, long millisTime);
}
