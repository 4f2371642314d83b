package com.velbeno.gifshow.recycler.diff;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps an adapter's current list and moves it to a new one: the difference is computed on the
 * config's executor and dispatched to the update callback on the main thread. A newer submission
 * makes an older one still computing be dropped.
 */
public class AsyncListDiffer<T> {

  private final ListUpdateCallback mUpdateCallback;
  private final AsyncDifferConfig<T> mConfig;
  private final RecyclerView.Adapter mAdapter;
  private final Handler mMainHandler = new Handler(Looper.getMainLooper());

  private List<T> mCurrentList = new ArrayList<>();
  private int mMaxScheduledGeneration;
  /** True while a difference is being computed. */
  public volatile boolean mCalculating;

  public AsyncListDiffer(ListUpdateCallback updateCallback, AsyncDifferConfig<T> config,
      RecyclerView.Adapter adapter) {
    mUpdateCallback = updateCallback;
    mConfig = config;
    mAdapter = adapter;
  }

  /** The list the adapter shows now (writable: edits are the adapter's own). */
  public List<T> getCurrentList() {
    return mCurrentList;
  }

  /** Replaces the whole list at once, with no item-level difference. */
  public void submitAllNewList(List<T> newList) {
    ++mMaxScheduledGeneration;
    mCalculating = false;
    mCurrentList = newList == null ? new ArrayList<>() : new ArrayList<>(newList);
    mAdapter.notifyDataSetChanged();
  }

  public void submitList(List<T> newList) {
    final int generation = ++mMaxScheduledGeneration;
    final List<T> oldList = new ArrayList<>(mCurrentList);
    final List<T> target = newList == null ? new ArrayList<>() : new ArrayList<>(newList);
    if (oldList.isEmpty() || target.isEmpty()) {
      mCalculating = false;
      mCurrentList = target;
      if (!oldList.isEmpty()) {
        mUpdateCallback.onRemoved(0, oldList.size());
      } else if (!target.isEmpty()) {
        mUpdateCallback.onInserted(0, target.size());
      }
      return;
    }
    mCalculating = true;
    final ItemCallback<T> callback = mConfig.mDiffCallback;
    mConfig.mBackgroundThreadExecutor.execute(() -> {
      final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
        @Override
        public int getOldListSize() {
          return oldList.size();
        }

        @Override
        public int getNewListSize() {
          return target.size();
        }

        @Override
        public boolean areItemsTheSame(int oldPos, int newPos) {
          return callback.areItemsTheSame(oldList.get(oldPos), target.get(newPos));
        }

        @Override
        public boolean areContentsTheSame(int oldPos, int newPos) {
          return callback.areContentsTheSame(oldList.get(oldPos), target.get(newPos));
        }

        @Override
        public Object getChangePayload(int oldPos, int newPos) {
          return callback.getChangePayload(oldList.get(oldPos), target.get(newPos));
        }
      });
      mMainHandler.post(() -> {
        if (generation == mMaxScheduledGeneration) {
          mCurrentList = target;
          mCalculating = false;
          result.dispatchUpdatesTo(mUpdateCallback);
        }
      });
    });
  }
}
