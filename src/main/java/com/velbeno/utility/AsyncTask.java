package com.velbeno.utility;

/**
 * The app's base for background tasks with a result on the main thread: the platform's AsyncTask
 * (its executors, execute and executeOnExecutor) under the package the app's code names.
 */
public abstract class AsyncTask<Params, Progress, Result>
    extends android.os.AsyncTask<Params, Progress, Result> {
}
