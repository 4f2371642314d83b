package app.widget.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.Collection;

/**
 * An extension to data source adapter to indicate that the class would load data from a non-UI thread
 * and update UI while complete.
 * <p>
 * The class can help user to load data in a worker thread.
 * </p>
 * <p>
 * It implements the loader callbacks and copies data to adapter every time the loading finished.
 * </p>
 */
public abstract class LoadingAdapter<T> extends DataSourceAdapter<T> implements d.s.a.a_2.a_3<Collection<T>> {

    public Handler mHandler;

    public ProgressUpdater mUpdater;

    public DataLoadListener<T> mLsnr;

    public Context mContext;

    /**
     * Listener notified while data is loaded in a worker thread
     *
     */
    public static interface DataLoadListener <T> {

        /**
         * progress published through publishProgress
         */
        public void onAdapterDataLoading(T score);

        /**
         * loading finished
         *
         * @param data loaded data
         */
        public void onAdapterDataLoaded(Collection<T> data);

    }

    /**
     * Holds only the most recent value. Several publishProgress calls before the main thread runs
     * it post the same Runnable several times, and each run reads the current value. For example,
     * publishing 1, 2 and 3 quickly may deliver 3 three times and never 1 or 2.
     */
    private class ProgressUpdater implements Runnable {
        public T value;

        synchronized public void setValue(T value) {
            this.value = value;
        }

        @Override
        public synchronized void run() {
            // The null check also covers a run before any value has been set.
            if (mLsnr != null && value != null) {
                mLsnr.onAdapterDataLoading(value);
            }
        }
    };

    public LoadingAdapter(Context context) {
        super();
        // Bound to the main looper, so listener progress callbacks always arrive on the UI thread,
        // whichever thread publishes.
        mHandler = new Handler(context.getMainLooper());
        mUpdater = new ProgressUpdater();
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * publish progress to the listener
     */
    public void publishProgress(T value) {
        // With no listener set, progress is dropped and nothing is posted.
        if (mLsnr != null) {
            mUpdater.setValue(value);
            // A null value cancels deliveries that are queued but have not run yet.
            if (value == null) {
                mHandler.removeCallbacks(mUpdater);
            } else {
                mHandler.post(mUpdater);
            }
        }
    }

    public void setOnAdapterDataLoadingListener(DataLoadListener<T> listener) {
        mLsnr = listener;
    }

    @Override
    public d.s.b.b_2<Collection<T>> onCreateLoader(int id, Bundle args) {
        return new DataLoader(this, getContext(), args);
    }

    @Override
    public void onLoadFinished(d.s.b.b_2<Collection<T>> loader,
                               Collection<T> data) {
        // Replaces the contents rather than appending. data must not be null, because
        // ArrayList.addAll throws on null.
        clear();
        addAll(data);
        notifyDataSetChanged();
        if (mLsnr != null) {
            mLsnr.onAdapterDataLoaded(data);
        }
    }

    @Override
    public void onLoaderReset(d.s.b.b_2<Collection<T>> loader) {
        clear();
        notifyDataSetChanged();
    }

    /**
     * The ID is the position, so IDs are not stable when items move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Load data in a worker thread
     * @return loaded data
     */
    public abstract Collection<T> loadDataInBackground(d.s.b.a_2<Collection<T>> loader,
                                                       Bundle args);
}
