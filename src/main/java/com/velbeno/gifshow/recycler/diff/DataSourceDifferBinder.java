/*
 * Connects a ListDataSource to a RecyclerDataAdapter: each data-change event hands the source's
 * current list to an AsyncListDiffer, which reports the resulting updates to the adapter through
 * an AdapterListUpdateCallback.
 */
package com.velbeno.gifshow.recycler.diff;

import androidx.annotation.NonNull;

import app.list.RecyclerDataAdapter;
import app.list.data.DataChangedListener;
import app.list.data.ListDataSource;
import app.list.model.ListItem;
import app.thread.TaskExecutor;

import java.util.concurrent.ExecutorService;

public final class DataSourceDifferBinder implements DataChangedListener {
    public final AsyncListDiffer<ListItem> mDiffer;
    public final ListDataSource mDataSource;
    /**
     * Static, so one executor created at class load is the background thread executor for every
     * binder's differ.
     */
    public static ExecutorService sAdapterExecutor =
            TaskExecutor.createExecutor("recyclerAdapter");

    public DataSourceDifferBinder(@NonNull RecyclerDataAdapter adapter,
                                  @NonNull ItemCallback<ListItem> diffCallback,
                                  @NonNull ListDataSource dataSource) {
        mDiffer = new AsyncListDiffer<>(
                new AdapterListUpdateCallback(adapter),
                new AsyncDifferConfig.Builder<>(diffCallback)
                        .setBackgroundThreadExecutor(sAdapterExecutor)
                        .build(), adapter);
        mDataSource = dataSource;
    }

    @Override
    public void onDataChanged(boolean clear) {
        // The clear flag selects submitAllNewList instead of submitList; either way the source's
        // whole current list is passed.
        if (clear) {
            mDiffer.submitAllNewList(mDataSource.getList());
        } else {
            mDiffer.submitList(mDataSource.getList());
        }
    }
}
